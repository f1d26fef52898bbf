// Stand-in for the game, Minecraft 1.8.9 (a host that cannot run here): the one game and its mouse helper.
package net.minecraft.client

import net.minecraft.util.MouseHelper

class Minecraft private constructor() {
    @JvmField
    var field_71417_B = MouseHelper()

    companion object {
        private val minecraft = Minecraft()

        // the one game
        @JvmStatic
        fun func_71410_x() = minecraft
    }
}
