// Stand-in for the Nativo SDK (not served by the registry): only the members this app calls.
package net.nativo.sdk

import android.content.Context

/** What the app registers to build native ad views; the stand-in never builds one. */
interface NativeAdCreator

/** What the app registers to show an ad's landing page; the stand-in never opens one. */
interface LandingPageCreator

/** No network and no ads: init and registration only keep what they got, pause/resume flip a flag. */
object NativoSDK {

    /** The application context from init, or null before it. */
    var context: Context? = null
        private set

    var nativeAdCreator: NativeAdCreator? = null
        private set

    var landingPageCreator: LandingPageCreator? = null
        private set

    var devLogsEnabled = false
        private set

    var isPaused = false
        private set

    @JvmStatic
    fun init(context: Context) {
        this.context = context.applicationContext
    }

    @JvmStatic
    fun registerNativeAd(creator: NativeAdCreator) {
        nativeAdCreator = creator
    }

    @JvmStatic
    fun registerLandingPage(creator: LandingPageCreator) {
        landingPageCreator = creator
    }

    @JvmStatic
    fun enableDevLogs() {
        devLogsEnabled = true
    }

    @JvmStatic
    fun onPause() {
        isPaused = true
    }

    @JvmStatic
    fun onResume() {
        isPaused = false
    }
}
