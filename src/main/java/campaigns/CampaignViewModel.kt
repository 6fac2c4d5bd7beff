package campaigns

import android.app.Application
import android.provider.Settings
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.bravevan.myapplication.utils.SingleLiveEvent
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener

/**
 * The debug campaign list: the campaigns the realtime database holds for this device
 * (devices/<Android ID>/campaigns, where the app's campaign records go), by id.
 */
class CampaignViewModel(application: Application) : AndroidViewModel(application) {
    val listLive = MutableLiveData<List<String>>()

    /** The campaign tapped in the list, handed on to the campaign details. */
    val detailEvent = SingleLiveEvent<String>()

    init {
        // ANDROID_ID differs per signing key, user and device, so another app or user sees other
        // campaigns.
        val device = Settings.Secure.getString(application.contentResolver, Settings.Secure.ANDROID_ID)
        // Read once. Later changes in the database do not reach this list.
        FirebaseDatabase.getInstance().reference.child("devices").child(device).child("campaigns")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(snapshot: DataSnapshot) {
                    // Only the keys are kept, as campaign ids. A missing node or a list-shaped
                    // value gives an empty list.
                    listLive.value = (snapshot.value as? Map<*, *>)?.keys?.map { it.toString() }.orEmpty()
                }

                // A cancelled read leaves listLive unset, so observers get no value.
                override fun onCancelled(error: DatabaseError) = Unit
            })
    }
}
