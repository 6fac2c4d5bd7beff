package app.ui.callbacks

import androidx.lifecycle.ViewModel
import com.bravevan.data.restructure.analytics.Analytics as EventTracker
import com.bravevan.data.restructure.prefs.Prefs as AppDataStore
import com.bravevan.data.restructure.prefs.Prefs as PrefsStore
import com.bravevan.myapplication.utils.SingleLiveEvent as LiveEvent

class AffiliateViewModel(
    val prefs: PrefsStore,
    val store: AppDataStore,
    val tracker: EventTracker,
) : ViewModel() {
    /**
     * Emits the list that ListBinder kind 0 turns into an adapter.
     */
    val affiliatesLive = LiveEvent<List<String>>()
    val refreshEvent = LiveEvent<Unit>()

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
