// Stand-in for a raw mouse (a device): a JInput plugin with one mouse that reports what move() queued.
package stubs

import net.java.games.input.AbstractComponent
import net.java.games.input.Component.Identifier
import net.java.games.input.Controller
import net.java.games.input.ControllerEnvironment
import net.java.games.input.Event
import net.java.games.input.Mouse
import net.java.games.input.Rumbler

class StubMouseEnvironment : ControllerEnvironment() {
    private class Axis(identifier: Identifier.Axis) : AbstractComponent(identifier.name, identifier) {
        override fun isRelative() = true

        // relative axes get their poll data from events only
        override fun poll() = 0f
    }

    private class StubMouse : Mouse(
        "Stub mouse", arrayOf(Axis(Identifier.Axis.X), Axis(Identifier.Axis.Y)), emptyArray(), emptyArray<Rumbler>()
    ) {
        override fun getNextDeviceEvent(event: Event): Boolean {
            val (identifier, value) = moves.removeFirstOrNull() ?: return false
            event.set(getComponent(identifier), value, System.nanoTime())
            return true
        }
    }

    private val controllers = arrayOf<Controller>(StubMouse())

    override fun getControllers() = controllers

    override fun isSupported() = true

    companion object {
        private val moves = ArrayDeque<Pair<Identifier, Float>>()

        // queues movement that the mouse reports at its next poll
        @JvmStatic
        fun move(dx: Float, dy: Float) {
            moves += Identifier.Axis.X to dx
            moves += Identifier.Axis.Y to dy
        }
    }
}
