/*
 * Throws a LongReturn with the value, aimed at an absolute frame or a relative depth.
 */
package dratetec.yqlossclientmixinkt.util.scope

@JvmInline
value class LongReturnContext1(val value: Any?) {
    inline fun scope(frame: Int): Nothing =
        throw LongReturn(frame, value)

    /**
     * A count of 3 gives frame -2, which passes two enclosing onreturn scopes and is caught by the
     * third.
     */
    inline operator fun times(count: Int): Nothing =
        throw LongReturn(-(count - 1), value)
}
