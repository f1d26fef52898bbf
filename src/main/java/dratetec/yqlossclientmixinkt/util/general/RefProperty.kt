/*
 * Exposes a Kotlin mutable property reference as a Ref, so every read or write of value goes
 * straight to that property.
 */
package dratetec.yqlossclientmixinkt.util.general

import kotlin.reflect.KMutableProperty0
import kotlinx.serialization.Serializable

@Serializable
data class RefProperty<T>(private val property: KMutableProperty0<T>) : Ref<T> {
    override var value: T
        get() = property()
        set(value) = property.set(value)
}
