/*
 * Holds one read-only value; inBox wraps any receiver in a Box.
 */
package dratetec.yqlossclientmixinkt.util.general

interface BoxType<T> {
    val value: T
}

class Box<T>(override val value: T) : BoxType<T>

inline val <T> T.inBox: Box<T>
    get() = Box(this)
