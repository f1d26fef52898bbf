package dratetec.yqlossclientmixinkt.module.rawinput

import net.java.games.input.ControllerEnvironment
import net.java.games.input.Mouse
import net.minecraft.client.Minecraft

object RawInput {
    class Options {
        var enabled = false
    }

    val options = Options()

    private lateinit var helper: RawMouseHelper
    private var mouse: Mouse? = null

    // the game calls this once it has loaded: the raw helper takes the place of its own
    fun onLoad() {
        val minecraft = Minecraft.func_71410_x()
        // Wraps the game's current helper; onLoop must not run enabled before this, as helper is
        // lateinit.
        helper = RawMouseHelper(minecraft.field_71417_B)
        minecraft.field_71417_B = helper
    }

    // the game calls this at the start of each frame, before it reads the mouse
    fun onLoop() {
        if (!options.enabled) return
        // A found mouse is kept; with none, the frame adds nothing and the search repeats next
        // frame.
        val mouse = mouse
            ?: ControllerEnvironment.getDefaultEnvironment().controllers.firstOrNull { it is Mouse } as Mouse?
            ?: return
        this.mouse = mouse
        mouse.poll()
        helper.x += mouse.x.pollData
        helper.y += mouse.y.pollData
    }
}
