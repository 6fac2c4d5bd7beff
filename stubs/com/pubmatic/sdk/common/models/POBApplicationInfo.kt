// Stand-in for the PubMatic OpenWrap SDK (not served by the registry): only the members this app calls.
package com.pubmatic.sdk.common.models

import java.net.URL

/** What the app tells OpenWrap about itself; here only its store page. */
class POBApplicationInfo {
    var storeURL: URL? = null
}
