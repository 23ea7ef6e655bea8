// Stand-in for androidx.activity's ComponentActivity and viewModels(): an Activity that owns a
// ViewModelStore and keeps the scene its Compose content is hosted in.
package androidx.activity

import android.app.Activity
import androidx.compose.ui.ImageComposeScene
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

open class ComponentActivity : Activity(), ViewModelStoreOwner {
    override val viewModelStore = ViewModelStore()
    var scene: ImageComposeScene? = null
}

inline fun <reified VM : ViewModel> ComponentActivity.viewModels(): Lazy<VM> =
    lazy { ViewModelProvider.create(this)[VM::class] }
