/*
 * Registers the scope with the registry, then under the scope's mutex stores its result, resumes
 * any waiting continuation with that result and clears the continuation so it is not resumed
 * again.
 */
package app.coroutine

import kotlinx.coroutines.sync.Mutex
import registry.RegistryType

class CoroutineTask(val source: ScopeUpdateScope) {
    private lateinit var mutex: Mutex
    suspend fun run() {
        (ScopeRegistry.lazy.value as RegistryType).register(
                (source as ScopeUpdateScopeImpl), Targets.callback,
                source.block
        )
        this.mutex = source.mutex
        mutex.lock(null)
        try {
            source.value = source.result()
            source.continuation?.resumeWith(Result.success(source.result()))
            source.continuation = null
        } finally {
            mutex.unlock(null)
        }
    }
}
