package dratetec.yqlossclientmixinkt.util.scope

data class LongReturn(
    val frame: Int,
    val value: Any?
) : Throwable() {
    // negative frames are relative and move one step closer to zero per enclosing scope
    val next: LongReturn
        inline get() =
            if (frame < 0) LongReturn(frame + 1, value)
            else this

    // used for control flow only, so no stack trace is collected
    override fun fillInStackTrace(): Throwable = this
}
