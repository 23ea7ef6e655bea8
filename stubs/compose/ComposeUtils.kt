// Stand-in for the app toolkit's compose helpers: a prepared context is recorded, derived state
// hands on to the served compose runtime.
package compose

import android.content.Context
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

object ComposeUtils {
    val preparedContexts = mutableListOf<Context>()

    fun prepareContext(context: Context) {
        preparedContexts += context
    }

    fun <T> derivedState(calculation: () -> T): State<T> = derivedStateOf(calculation)
}
