/*
 * Wraps a Box and reads its value, cast unchecked to the caller's type.
 */
package dratetec.yqlossclientmixinkt.util.scope

import dratetec.yqlossclientmixinkt.util.general.Box

@JvmInline
value class LongReturnContext2(val box: Box<*>) {
    @Suppress("UNCHECKED_CAST")
    inline fun <T> v(): T = box.value as T
}
