/*
 * Maps one back stack entry through a navigator call, reusing the entry or building a new one from
 * the navigator's state.
 */
package app.navigation

// Navigates a back stack entry's destination and maps it to the resulting entry, or null.
class NavigatorEntryAction(
    val navigator: Navigator,
    val navOptions: NavOptions?
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        val backStackEntry = arg as NavBackStackEntry
        val destination = backStackEntry.destination
        // A missing destination, or a navigate call that returns null, ends with null.
        if (destination != null) {
            val impl = backStackEntry.impl
            val arguments = impl.arguments
            val navigatedToDestination = navigator.navigate(destination, arguments, navOptions)
            if (navigatedToDestination != null) {
                // When the navigator lands on the same destination, the original entry is reused
                // unchanged.
                if (navigatedToDestination == destination) {
                    return backStackEntry
                }
                // For a different destination, a new entry is created with that destination's
                // default arguments added to the original arguments.
                return navigator.state.createBackStackEntry(
                    navigatedToDestination,
                    navigatedToDestination.addInDefaultArgs(impl.arguments)
                )
            }
        }
        return null
    }
}
