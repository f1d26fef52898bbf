/*
 * Calls several library helpers on small fixed inputs and prints what each returns.
 */
package example

import dratetec.yqlossclientmixinkt.util.*
import dratetec.yqlossclientmixinkt.util.general.Box
import dratetec.yqlossclientmixinkt.util.general.RefImpl
import dratetec.yqlossclientmixinkt.util.general.RefProperty
import dratetec.yqlossclientmixinkt.util.scope.LongReturnContext1
import dratetec.yqlossclientmixinkt.util.scope.LongReturnContext3
import dratetec.yqlossclientmixinkt.util.scope.noexcept

/**
 * Top-level var so that ::volume is a writable property reference; the RefProperty below
 * overwrites 3 with 7.
 */
var volume = 3

// calls the library on a few values and prints what comes back
fun main() {
    val list = listOf(2, 3).prepend(1)
    println("prepend: $list, equalTo [1, 2, 3]: ${list equalTo listOf(1, 2, 3)}")

    // + runs both lambdas on 4 and keeps the last result, printing 40; / feeds 4 + 1 = 5 into the
    // second, printing 50.
    val both = { x: Int -> x + 1 } + { x: Int -> x * 10 }
    val chain = { x: Int -> x + 1 } / { x: Int -> x * 10 }
    println("(x + 1) + (x * 10) on 4: ${both(4)}, (x + 1) / (x * 10) on 4: ${chain(4)}")

    var calls = 0
    val first = once { ++calls }
    // once runs the block only on its first call, so this prints 1 1 1 with calls still 1.
    println("once called 3 times: ${first()} ${first()} ${first()}, calls: $calls")

    var n = 27
    var steps = 0
    // loop repeats the block until it returns a Box; 27 takes 111 steps to reach 1.
    val reached = loop<Int> { steps++; n = if (n % 2 == 0) n / 2 else 3 * n + 1; if (n == 1) Box(steps) else null }
    println("loop: 27 reaches 1 after $reached steps")

    val ref = RefImpl(5)
    ref.value *= 2
    val property = RefProperty(::volume)
    property.value = 7
    println("RefImpl: ${ref.value}, RefProperty wrote volume = $volume")

    LongReturnContext3 { outer ->
        LongReturnContext3 { _ ->
            LongReturnContext1("from the inner scope").scope(outer)
        } onreturn { println("inner scope caught it") }
    } onreturn { println("long return: ${it.v<String>()}") }

    println("noexcept: ${noexcept({ "caught ${it.message}" }) { "x".toInt() }}")
}
