// Stand-ins for the navigation library's navigator, controller, destination and entry: a navigator
// records each navigation it is asked for.
package navigation

import android.os.Bundle

open class Navigator {
    val navigations = mutableListOf<List<Any?>>()

    fun navigate(destination: NavDestinationHolder, arguments: Bundle?, entry: NavEntry, extras: List<NavEntry>) {
        navigations += listOf(destination, arguments, entry, extras)
    }
}

class NavController : Navigator()

class NavDestinationHolder

class NavEntry
