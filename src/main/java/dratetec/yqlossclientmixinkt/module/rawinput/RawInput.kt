package dratetec.yqlossclientmixinkt.module.rawinput

object RawInput {
    class Options {
        var enabled = false
    }

    val options = Options()
}
