/*
 * Keeps a Ref's value in its own mutable field, so changes live only inside this object.
 */
package dratetec.yqlossclientmixinkt.util.general

import kotlinx.serialization.Serializable

@Serializable
data class RefImpl<T>(override var value: T) : Ref<T>
