// Stand-in for the PubMatic OpenWrap SDK (not served by the registry): only the members this app calls.
package com.pubmatic.sdk.common

import com.pubmatic.sdk.common.models.POBApplicationInfo

/** No ads are requested; the SDK-wide settings the app pushes are only kept, so they can be read back. */
object OpenWrapSDK {

    /** The last application info set, or null before the first call. */
    var applicationInfo: POBApplicationInfo? = null
        private set

    /** The last CCPA (US privacy) string set, or null before the first call. */
    var ccpa: String? = null
        private set

    @JvmStatic
    fun setApplicationInfo(info: POBApplicationInfo) {
        applicationInfo = info
    }

    @JvmStatic
    fun setCCPA(ccpaString: String) {
        ccpa = ccpaString
    }
}
