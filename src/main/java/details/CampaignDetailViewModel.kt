package details

import androidx.lifecycle.ViewModel

/** The campaign details' state, shared in the activity: the campaigns handed to it from the list, latest last. */
class CampaignDetailViewModel : ViewModel() {
    val campaigns = mutableListOf<String>()

    fun add(campaign: String) {
        // Duplicates are kept, and the list only grows.
        campaigns += campaign
    }
}
