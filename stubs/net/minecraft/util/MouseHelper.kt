// Stand-in for the game's MouseHelper (Minecraft 1.8.9, a host that cannot run here): no device behind it.
package net.minecraft.util

open class MouseHelper {
    // the movement handed to the game this frame
    @JvmField
    var field_74377_a = 0

    @JvmField
    var field_74375_b = 0

    // grab the cursor
    open fun func_74372_a() {}

    // release the cursor
    open fun func_74373_b() {}

    // read this frame's movement: with no mouse here, the fields keep what was last put in them
    open fun func_74374_c() {}
}
