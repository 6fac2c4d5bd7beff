// Stand-in for the UserZoom SDK (not served by the registry): only the members this app calls.
package com.userzoom.sdk.log

/** How much the SDK logs. */
enum class LOG_LEVEL {
    VERBOSE
}
