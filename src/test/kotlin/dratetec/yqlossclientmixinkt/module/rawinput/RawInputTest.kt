/*
 * Checks that raw mouse movement replaces the game's own reading while enabled, that the game's
 * reading returns when disabled, and that grab and release still reach the game's helper.
 */
package dratetec.yqlossclientmixinkt.module.rawinput

import net.minecraft.client.Minecraft
import net.minecraft.util.MouseHelper
import stubs.StubMouseEnvironment
import kotlin.test.Test
import kotlin.test.assertEquals

class RawInputTest {
    private val calls = mutableListOf<String>()

    // the game's own helper: grab and release are recorded, each read gives (5, 6)
    private val parent = object : MouseHelper() {
        override fun func_74372_a() { calls += "grab" }
        override fun func_74373_b() { calls += "release" }
        override fun func_74374_c() { field_74377_a = 5; field_74375_b = 6 }
    }

    @Test
    fun rawMovementReachesTheGame() {
        System.setProperty("jinput.plugins", StubMouseEnvironment::class.java.name)
        System.setProperty("jinput.useDefaultPlugin", "false")
        val minecraft = Minecraft.func_71410_x()
        // The parent must be in place before onLoad, which wraps whatever helper the game holds.
        minecraft.field_71417_B = parent
        RawInput.onLoad()
        val helper = minecraft.field_71417_B
        fun frame(dx: Float, dy: Float): Pair<Int, Int> {
            StubMouseEnvironment.move(dx, dy)
            RawInput.onLoop()
            helper.func_74374_c()
            return helper.field_74377_a to helper.field_74375_b
        }

        RawInput.options.enabled = true
        // Whole units go to the game, with y negated: 1.6 gives 1 and 3.4 gives -3, leaving 0.6
        // and 0.4.
        assertEquals(1 to -3, frame(1.6f, 3.4f))
        // The leftover 0.6 plus 1.6 is 2.2, so 2; y's 0.4 alone stays 0.
        assertEquals(2 to 0, frame(1.6f, 0f))
        RawInput.options.enabled = false
        assertEquals(5 to 6, frame(0f, 0f))
        RawInput.options.enabled = true
        // the leftover 0.2 and 0.4 were dropped
        assertEquals(0 to 0, frame(0.9f, 0.7f))
        helper.func_74372_a()
        helper.func_74373_b()
        assertEquals(listOf("grab", "release"), calls)
    }
}
