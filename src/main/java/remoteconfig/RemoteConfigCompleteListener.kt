package remoteconfig

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/**
 * Completion listener of a Remote Config fetch: a successful fetch is activated, then the callback
 * runs. A failed fetch does neither.
 */
class RemoteConfigCompleteListener(
    private val config: FirebaseRemoteConfig,
    private val onActivated: () -> Unit,
) : OnCompleteListener<Unit> {
    override fun onComplete(task: Task<Unit>) {
        if (task.isSuccessful) {
            config.activate().addOnCompleteListener { onActivated() }
        }
    }
}
