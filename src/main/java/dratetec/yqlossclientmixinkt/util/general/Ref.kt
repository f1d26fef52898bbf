/*
 * A single value that holders can both read and overwrite through value.
 */
package dratetec.yqlossclientmixinkt.util.general

interface Ref<T> {
    var value: T
}
