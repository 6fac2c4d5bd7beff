/*
 * Holds state for the affiliate debug screen. One SingleLiveEvent carries a list of affiliate
 * names and another carries only a refresh signal with no data. A fixed map also turns each
 * affiliate display name into its short key.
 */
package app.ui.callbacks

import androidx.lifecycle.ViewModel
import com.bravevan.data.restructure.analytics.Analytics
import com.bravevan.data.restructure.prefs.Prefs
import com.bravevan.myapplication.utils.SingleLiveEvent

class AffiliateViewModel(
    val prefs: Prefs,
    val store: Prefs,
    val tracker: Analytics,
) : ViewModel() {
    val affiliatesLive = SingleLiveEvent<List<String>>()
    val refreshEvent = SingleLiveEvent<Unit>()

    // Display name of each affiliate site mapped to its key.
    val affiliateKeys = mapOf(
        "Site1.example" to "al",
        "Site2.example" to "cleveland",
        "Site3.example" to "lehighvalleylive",
        "Site4.example" to "masslive",
        "Site5.example" to "mlive",
        "Site6.example" to "nj",
        "Site7.example" to "oregonlive",
        "Site8.example" to "pennlive",
        "Site9.example" to "silive",
        "Site10.example" to "syracuse"
    )
}
