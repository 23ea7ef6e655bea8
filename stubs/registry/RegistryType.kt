// Stand-in for the registry that app.coroutine.CoroutineTask registers its scope with.
package registry

class RegistryType {
    val registered = mutableListOf<List<Any?>>()

    fun register(scope: app.coroutine.ScopeUpdateScopeImpl, callback: Any, block: Any?) {
        registered += listOf(scope, callback, block)
    }
}
