/*
 * Runs a block and turns a thrown Exception, or in nothrow any Throwable, into the handler's
 * result, which is null by default.
 */
package dratetec.yqlossclientmixinkt.util.scope

inline fun <R> noexcept(exceptionHandler: (Exception) -> R? = { null }, function: () -> R?): R? =
    try {
        function()
    } catch (exception: Exception) {
        exceptionHandler(exception)
    }

/**
 * Catching Throwable also catches LongReturn, so a long return thrown inside never reaches its
 * onreturn scope.
 */
inline fun <R> nothrow(throwableHandler: (Throwable) -> R? = { null }, function: () -> R?): R? =
    try {
        function()
    } catch (exception: Throwable) {
        throwableHandler(exception)
    }
