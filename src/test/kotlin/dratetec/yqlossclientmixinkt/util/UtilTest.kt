/*
 * Pins the behaviour of the list, function-combining, call-limiting, loop and reference helpers
 * with small worked inputs.
 */
package dratetec.yqlossclientmixinkt.util

import dratetec.yqlossclientmixinkt.util.general.Box
import dratetec.yqlossclientmixinkt.util.general.RefImpl
import dratetec.yqlossclientmixinkt.util.general.RefProperty
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue

class UtilTest {
    private var bound = 1

    @Test
    fun prependAndEqualTo() {
        assertEquals(listOf(0, 1, 2), listOf(1, 2).prepend(0))
        assertEquals(listOf(0, 1, 2), 0.prependTo(listOf(1, 2)))
        assertTrue(listOf(1, 2) equalTo listOf(1, 2))
        assertTrue(listOf(1, 2) notEqualTo listOf(2, 1))
        assertFalse(listOf(1) equalTo listOf(1, 2))
    }

    @Test
    fun plusRunsEachOnTheSameArgument() {
        val calls = mutableListOf<String>()
        // With no arguments, + runs both in order and returns the second's result.
        val noArgument = { calls += "f"; 1 } + { calls += "g"; 2 }
        assertEquals(2, noArgument())
        val nothing: (() -> Int)? = null
        // A null left side is skipped, leaving just the right one.
        assertEquals(3, (nothing + { 3 })())
        // All three get 4 and the last result wins: 4 + 1 = 5.
        val oneArgument = { x: Int -> calls += "h$x"; x } + { x: Int -> x * 10 } + { x: Int -> x + 1 }
        assertEquals(5, oneArgument(4))
        assertEquals(listOf("f", "g", "h4"), calls)
    }

    @Test
    fun divFeedsEachTheLastResult() {
        assertEquals("3!", ({ 3 } / { x: Int -> "$x!" })())
        val addOne = { x: Int -> x + 1 }
        // 4 becomes 5, then 10, then 11, then 12.
        assertEquals(12, (addOne / { x: Int -> x * 2 } / (addOne / addOne))(4))
    }

    @Test
    fun limitRepeatsTheLastResult() {
        var calls = 0
        // limit(2) runs the block twice, then keeps returning its last result.
        val twice = limit(2) { ++calls }
        assertEquals(listOf(1, 2, 2), listOf(twice(), twice(), twice()))
        // A null result is kept too: the block runs once, taking calls from 2 to 3.
        val first = once<String?> { calls++; null }
        assertEquals(listOf(null, null), listOf(first(), first()))
        assertEquals(3, calls)
        val unary = onceUnary { x: Int -> x * 2 }
        // Later arguments are ignored once the call is used up.
        assertEquals(listOf(2, 2), listOf(unary(1), unary(5)))
        val unaryTwice = limitUnary(2) { x: Int -> x }
        assertEquals(listOf(1, 2, 2), listOf(unaryTwice(1), unaryTwice(2), unaryTwice(3)))
    }

    @Test
    fun loopEndsOnABox() {
        var i = 0
        assertEquals(5, loop<Int> { if (++i == 5) Box(i) else null })
    }

    @Test
    fun refs() {
        val ref = RefImpl(1)
        ref.value = 2
        // RefImpl encodes as an object with its value field.
        assertEquals("""{"value":2}""", Json.encodeToString(ref))
        // RefProperty reads and writes through the property itself, in both directions.
        val property = RefProperty(::bound)
        property.value = 5
        assertEquals(5, bound)
        bound = 6
        assertEquals(6, property.value)
    }
}
