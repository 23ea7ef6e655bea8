/*
 * Checks that RemoteConfigCompleteListener activates the config and runs its callback only when
 * the task succeeded.
 */
package remoteconfig

import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Test

class RemoteConfigCompleteListenerTest {
    @Test
    fun onlyASuccessfulFetchIsActivatedAndReachesTheCallback() {
        val config = FirebaseRemoteConfig.getInstance()
        // The config is a shared singleton, so the test compares against a count read first.
        val activations = config.activations
        var callbacks = 0
        val listener = RemoteConfigCompleteListener(config) { callbacks++ }

        listener.onComplete(Task(false, Unit))
        assertEquals(activations, config.activations)
        assertEquals(0, callbacks)

        listener.onComplete(Task(true, Unit))
        assertEquals(activations + 1, config.activations)
        assertEquals(1, callbacks)
    }
}
