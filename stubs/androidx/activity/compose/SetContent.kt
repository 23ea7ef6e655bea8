// Stand-in for androidx.activity.compose's setContent: the content is hosted in a phone-sized
// ImageComposeScene kept on the activity, with the activity as its ViewModelStoreOwner.
package androidx.activity.compose

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.ImageComposeScene
import androidx.compose.ui.unit.Density
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner

fun ComponentActivity.setContent(content: @Composable () -> Unit) {
    scene?.close()
    scene = ImageComposeScene(width = 1080, height = 2220, density = Density(3f)) {
        CompositionLocalProvider(LocalViewModelStoreOwner provides this) {
            content()
        }
    }
}
