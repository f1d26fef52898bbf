/*
 * Runs a function with a numbered frame and handles a LongReturn aimed at that frame or at frame
 * zero, rethrowing others with relative frames one step closer.
 */
package dratetec.yqlossclientmixinkt.util.scope

import dratetec.yqlossclientmixinkt.util.general.inBox

// how many onreturn scopes are open now; the innermost one's frame
var frameCounter = 0

@JvmInline
value class LongReturnContext3(val function: (Int) -> Unit) {
    inline infix fun onreturn(returnValue: (LongReturnContext2) -> Unit) {
        frameCounter += 1
        // The frame is captured before the call because nested scopes change frameCounter while
        // the function runs.
        val currentFrame = frameCounter

        try {
            function(currentFrame)
        } catch (longReturn: LongReturn) {
            // Frame zero means a relative count ran out here, and a positive frame equal to
            // currentFrame is an absolute target.
            if (longReturn.frame == 0 || longReturn.frame == currentFrame) {
                returnValue(LongReturnContext2(longReturn.value.inBox))
            } else {
                throw longReturn.next
            }
        } finally {
            // The counter is restored on every exit, so sibling scopes reuse the same frame
            // number.
            frameCounter -= 1
        }
    }
}
