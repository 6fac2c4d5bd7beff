// Stand-in for the UserZoom SDK (not served by the registry): only the members this app calls.
package com.userzoom.sdk.facade

import android.content.Context
import com.userzoom.sdk.log.LOG_LEVEL

/** No network and no studies: the calls only keep what they got. */
object UserzoomSDK {

    var debugLevel: LOG_LEVEL? = null
        private set

    /** How many times the stored expiration data was cleared. */
    var expirationDataClears = 0
        private set

    /** The application context from init, or null before it. */
    var context: Context? = null
        private set

    /** The tag given to init, or null before it. */
    var tag: String? = null
        private set

    @JvmStatic
    fun setDebugLevel(level: LOG_LEVEL) {
        debugLevel = level
    }

    @JvmStatic
    fun clearExpirationData() {
        expirationDataClears++
    }

    @JvmStatic
    fun init(context: Context, tag: String) {
        this.context = context.applicationContext
        this.tag = tag
    }
}
