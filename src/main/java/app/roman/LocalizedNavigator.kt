/*
 * Prepares the localized context through ComposeUtils on construction and exposes the given
 * controller as its navigator.
 */
package app.roman

import android.content.Context
import compose.ComposeUtils
import navigation.NavController
import navigation.Navigator

class LocalizedNavigator constructor(
    localizedContext: Context,
    navController: NavController,
) {
    init {
        ComposeUtils.prepareContext(localizedContext)
    }

    val navigator: Navigator = navController

}
