/*
 * Plays the game's part for raw input: installs the stub mouse, lets RawInput wrap the game's
 * mouse helper, then reads one frame per queued move.
 */
package example

import dratetec.yqlossclientmixinkt.module.rawinput.RawInput
import net.minecraft.client.Minecraft
import stubs.StubMouseEnvironment

// does the game's part: loads the mod, then runs a few frames with movement from the stand-in mouse
fun main() {
    // JInput reads these when the default environment is first built, which RawInput does lazily,
    // so they must be set before the first onLoop.
    System.setProperty("jinput.plugins", StubMouseEnvironment::class.java.name)
    System.setProperty("jinput.useDefaultPlugin", "false")
    val minecraft = Minecraft.func_71410_x()
    val own = minecraft.field_71417_B
    RawInput.onLoad()
    val helper = minecraft.field_71417_B
    RawInput.options.enabled = true

    for ((dx, dy) in listOf(0.6f to 1.5f, 0.6f to 1.5f, -2.3f to 0.25f, 0f to 0f, 1.1f to -0.5f)) {
        StubMouseEnvironment.move(dx, dy)
        RawInput.onLoop()
        helper.func_74374_c()
        println("raw ($dx, $dy) -> game (${helper.field_74377_a}, ${helper.field_74375_b})")
    }

    RawInput.options.enabled = false
    own.field_74377_a = 4
    own.field_74375_b = -7
    RawInput.onLoop()
    helper.func_74374_c()
    println("raw input off, the game's own (4, -7) -> (${helper.field_74377_a}, ${helper.field_74375_b})")
}
