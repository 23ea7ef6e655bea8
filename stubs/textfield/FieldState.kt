// Stand-in for the foundation text field state that app.coroutine.StateLambda kind 2 starts input for.
package textfield

class FieldState(private val active: Boolean, val input: Any?, val onChange: Any?, val onAction: Any?) {
    var session: input.InputSession? = null

    fun isActive() = active
}
