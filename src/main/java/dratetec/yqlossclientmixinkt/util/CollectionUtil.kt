/*
 * Small list helpers: two build a new list with one element put first, and equalTo compares two
 * lists element by element.
 */
package dratetec.yqlossclientmixinkt.util

inline fun <T> Collection<T>.prepend(element: T): List<T> {
    return buildList(this.size + 1) {
        add(element)
        addAll(this@prepend)
    }
}

inline fun <T> T.prependTo(collection: Collection<T>): List<T> {
    return buildList(collection.size + 1) {
        add(this@prependTo)
        addAll(collection)
    }
}

inline infix fun <T> List<T>.equalTo(list: List<T>): Boolean {
    // A list is equal to itself at once; otherwise sizes must match and each pair is compared with
    // ==, so two empty lists are equal.
    return this === list ||
            (this.size == list.size && this.indices.all { this[it] == list[it] })
}

inline infix fun <T> List<T>.notEqualTo(list: List<T>): Boolean {
    return !(this equalTo list)
}
