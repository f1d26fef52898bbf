/*
 * Wraps another MouseHelper: func_74372_a and func_74373_b pass straight to the parent, while
 * func_74374_c sets the movement fields either from the public x and y totals or, when RawInput is
 * off, from the parent.
 */
package dratetec.yqlossclientmixinkt.module.rawinput

import net.minecraft.util.MouseHelper

class RawMouseHelper(private val parent: MouseHelper) : MouseHelper() {
    var x = 0.0
    var y = 0.0

    override fun func_74372_a() {
        parent.func_74372_a()
    }

    override fun func_74373_b() {
        parent.func_74373_b()
    }

    override fun func_74374_c() {
        if (RawInput.options.enabled) {
            // hand out the whole part of the accumulated movement and keep the remainder
            super.field_74377_a = x.toInt()
            // The y field is negated, so x = 2.7 and y = 1.4 give fields 2 and -1 and leave 0.7
            // and 0.4; toInt truncates toward zero.
            super.field_74375_b = -y.toInt()
            x -= super.field_74377_a
            y += super.field_74375_b
        } else {
            // Clearing the totals drops whatever built up while disabled.
            x = 0.0
            y = 0.0
            parent.func_74374_c()
            super.field_74377_a = parent.field_74377_a
            super.field_74375_b = parent.field_74375_b
        }
    }
}
