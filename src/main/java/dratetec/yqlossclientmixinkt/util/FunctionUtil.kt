/*
 * Combines functions with operators and wraps them with call limits or endless loops. plus builds
 * a SequentialFunctionHolder that gives one argument to each function, and div builds a
 * ChainedFunctionHolder that feeds each result into the next. append never changes a holder but
 * returns a new one. limit and its variants keep a counter and the last result in captured
 * variables.
 */
package dratetec.yqlossclientmixinkt.util

import dratetec.yqlossclientmixinkt.util.general.Box
import dratetec.yqlossclientmixinkt.util.general.BoxType
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

/**
 * Runs its functions as a pipeline, each receiving the previous result.
 */
private data class ChainedFunctionHolder(val functions: List<Function1<Any?, Any?>>) : Function0<Any?>, Function1<Any?, Any?> {
    // without an argument the chain starts from Unit
    override fun invoke(): Any? {
        var result: Any? = Unit

        for (function in functions) {
            result = function(result)
        }

        return result
    }

    override fun invoke(p1: Any?): Any? {
        var result: Any? = p1

        for (function in functions) {
            result = function(result)
        }

        return result
    }

    /**
     * A holder of the same kind is spliced in, so (f / g) / (h / k) stays one flat list of four.
     */
    fun append(function: Function1<Any?, Any?>): ChainedFunctionHolder {
        return if (function is ChainedFunctionHolder) {
            ChainedFunctionHolder(functions + function.functions)
        } else {
            ChainedFunctionHolder(functions + function)
        }
    }

    fun append(function: Function0<Any?>): ChainedFunctionHolder {
        return if (function is ChainedFunctionHolder) {
            ChainedFunctionHolder(functions + function.functions)
        } else {
            // The wrapper drops the value passed to it, so the chain restarts from this function's
            // result.
            ChainedFunctionHolder(functions + { function() })
        }
    }
}

/**
 * Runs its functions in order, handing each the same argument, and returns the last result.
 */
private data class SequentialFunctionHolder(val functions: List<Function1<Any?, Any?>>) : Function0<Any?>, Function1<Any?, Any?> {
    // without an argument every function gets Unit
    override fun invoke(): Any? {
        return invoke(Unit)
    }

    override fun invoke(p1: Any?): Any? {
        var result: Any? = Unit

        for (function in functions) {
            result = function(p1)
        }

        return result
    }

    fun append(function: Function1<Any?, Any?>): SequentialFunctionHolder {
        return if (function is SequentialFunctionHolder) {
            SequentialFunctionHolder(functions + function.functions)
        } else {
            SequentialFunctionHolder(functions + function)
        }
    }

    fun append(function: Function0<Any?>): SequentialFunctionHolder {
        return if (function is SequentialFunctionHolder) {
            SequentialFunctionHolder(functions + function.functions)
        } else {
            SequentialFunctionHolder(functions + { function() })
        }
    }
}

// A cast to a function type checks the arity, and counts a holder, which is both, as no-argument
// only: casting through a type parameter skips that check.
@Suppress("UNCHECKED_CAST")
private fun <F> Any.asFunction(): F = this as F

/**
 * A null receiver leaves only other in the holder; otherwise f + g runs f, then g, and returns g's
 * result.
 */
operator fun <R> Function0<R>?.plus(other: Function0<R>): Function0<R> {
    return (this as? SequentialFunctionHolder
            ?: SequentialFunctionHolder(listOfNotNull(this?.let { function ->
                { _: Any? -> function() }
            }))).append(other) as Function0<R>
}

operator fun <T, R1, R2> Function1<T, R1>?.plus(other: Function1<T, R2>): Function1<T, R2> {
    return (this as? SequentialFunctionHolder
            ?: SequentialFunctionHolder(listOfNotNull(this) as List<(Any?) -> Any?>))
        .append(other.asFunction<(Any?) -> Any?>()).asFunction()
}

/**
 * f / g yields a function returning g(f()); the receiver is wrapped to ignore its input.
 */
operator fun <R1, R2> Function0<R1>.div(other: Function1<R1, R2>): Function0<R2> {
    return (this as? ChainedFunctionHolder
            ?: ChainedFunctionHolder(listOf<(Any?) -> Any?> { this() }))
        .append(other.asFunction<(Any?) -> Any?>()) as Function0<R2>
}

operator fun <T, R1, R2> Function1<T, R1>.div(other: Function1<R1, R2>): Function1<T, R2> {
    return (this as? ChainedFunctionHolder
            ?: ChainedFunctionHolder(listOf(this) as List<(Any?) -> Any?>))
        .append(other.asFunction<(Any?) -> Any?>()).asFunction()
}

/**
 * With a count of zero or less the first call throws, because result is never set; the result is
 * boxed because a lateinit var cannot hold a nullable type.
 */
inline fun <R> limit(count: Int, noinline function: () -> R): () -> R {
    var remaining = count
    lateinit var result: BoxType<R>

    // after the calls run out, the last result is returned again
    return {
        if (remaining > 0) {
            --remaining

            result = Box(function())
        }

        result.value
    }
}

inline fun <R> once(noinline function: () -> R): () -> R {
    return limit(1, function)
}

/**
 * Later calls also ignore their argument: with onceUnary(f), calling it with 1 and then 2 returns
 * f(1) both times.
 */
inline fun <T, R> limitUnary(count: Int, noinline function: (T) -> R): (T) -> R {
    var remaining = count
    lateinit var result: BoxType<R>

    return {
        if (remaining > 0) {
            --remaining

            result = Box(function(it))
        }

        result.value
    }
}

inline fun <T, R> onceUnary(noinline function: (T) -> R): (T) -> R {
    return limitUnary(1, function)
}

@OptIn(ExperimentalContracts::class)
inline fun loop(function: () -> Unit): Nothing {
    contract {
        callsInPlace(function, InvocationKind.UNKNOWN)
    }

    while (true) {
        function()
    }
}

@OptIn(ExperimentalContracts::class)
inline fun <R> loop(function: () -> Box<R>?): R {
    contract {
        callsInPlace(function, InvocationKind.UNKNOWN)
    }

    while (true) {
        val box = function()

        if (box != null) {
            return box.value
        }
    }
}
