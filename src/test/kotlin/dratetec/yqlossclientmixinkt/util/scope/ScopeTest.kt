/*
 * Checks where a long return lands in nested LongReturnContext3 scopes, that the frame counter is
 * restored, and which throwables noexcept and nothrow catch.
 */
package dratetec.yqlossclientmixinkt.util.scope

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class ScopeTest {
    private fun nested(throwFromInner: (outerFrame: Int) -> Nothing): String {
        var result = "none"
        LongReturnContext3 { outer ->
            LongReturnContext3 { _ ->
                throwFromInner(outer)
            } onreturn { result = "inner ${it.v<String>()}" }
        } onreturn { result = "outer ${it.v<String>()}" }
        return result
    }

    @Test
    fun longReturnsLandInTheScopeTheyName() {
        // The number counts scopes outward: 1 is the inner, 2 the outer; scope(it) names the outer
        // by its frame.
        assertEquals("inner a", nested { LongReturnContext1("a") * 1 })
        assertEquals("outer b", nested { LongReturnContext1("b") * 2 })
        assertEquals("outer c", nested { LongReturnContext1("c").scope(it) })
        assertEquals(0, frameCounter)
        // An ordinary exception passes through both scopes and still leaves frameCounter at 0.
        assertFailsWith<IllegalStateException> { nested { error("x") } }
        assertEquals(0, frameCounter)
    }

    @Test
    fun noexceptCatchesExceptionsOnly() {
        assertEquals("caught", noexcept({ "caught" }) { throw IllegalStateException() })
        // noexcept lets errors and long returns through; nothrow hands any throwable to its
        // handler.
        assertFailsWith<AssertionError> { noexcept<Unit> { throw AssertionError() } }
        assertFailsWith<LongReturn> { noexcept<Unit> { LongReturnContext1(1) * 1 } }
        assertEquals("Error", nothrow({ "Error" }) { throw AssertionError() })
        assertEquals(1, nothrow({ (it as LongReturn).value }) { LongReturnContext1(1) * 1 })
    }
}
