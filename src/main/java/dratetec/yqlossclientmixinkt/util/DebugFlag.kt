/*
 * Compile-time debug switches, both set to false.
 */
package dratetec.yqlossclientmixinkt.util

const val LONG_RETURN_STACKTRACE = false
const val LOG_COMMAND_ARGUMENT_PARSING = false
