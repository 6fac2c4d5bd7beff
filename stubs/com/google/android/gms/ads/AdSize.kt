// Stand-in for Google Mobile Ads' AdSize (not served by the registry): only the members this app calls.
package com.google.android.gms.ads

/** An ad slot's size in dp. */
class AdSize(val width: Int, val height: Int) {

    companion object {
        /** The standard phone banner, 320x50 dp. */
        @JvmField
        val BANNER = AdSize(320, 50)
    }
}
