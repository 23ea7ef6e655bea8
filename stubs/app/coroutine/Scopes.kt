// Stand-ins for the compose runtime's state binding and recompose-scope pieces that
// app.coroutine.StateLambda and app.coroutine.CoroutineTask run against; each keeps what it is given.
package app.coroutine

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

class DefaultEffectResult : runtime.EffectResult

class StateApplyScope(val state: MutableState<Any?>) {
    var binding: Any? = null
    var applied = 0

    fun apply() {
        applied++
    }
}

class StateHolder(val state: MutableState<Any?>)

object StateBinding {
    fun bind(scope: StateApplyScope, holder: StateHolder) {
        scope.binding = holder
    }
}

class StateOwner(val holder: StateHolder, private val resolver: (Any?) -> Any?) {
    companion object {
        fun resolve(owner: StateOwner, value: Any?): Any? = owner.resolver(value)
    }
}

object ScopeRegistry {
    val lazy = lazy { registry.RegistryType() }
}

object Targets {
    val callback = Any()
}

interface ScopeUpdateScope {
    fun result(): Any?
}

class ScopeUpdateScopeImpl(val block: Any?, private val compute: () -> Any?) : ScopeUpdateScope {
    val mutex = Mutex()
    var value: Any? = null
    var continuation: Continuation<Any?>? = null

    override fun result(): Any? = compute()
}
