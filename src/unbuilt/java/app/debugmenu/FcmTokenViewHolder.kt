/*
 * Debug row that fills itself asynchronously. Each bind requests the messaging token and the
 * installation id, and their success listeners pass them to the kind 0 branches of
 * DebugResultCallback and DebugValueCallback. Those branches write them into fcmTokenText and
 * fcmStatusText. No failure listener is added, so on failure those fields keep their earlier text.
 * The copy button copies whatever token text is shown.
 */
package app.debugmenu

import app.debug.fcm.RefreshClickHandler
import app.feed.FeedItem
import app.tasks.TaskListener
import app.ui.newstory.StatsBinding
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging

class FcmTokenViewHolder(
    val binding: StatsBinding
) : BaseViewHolder(binding.root) {

    override fun bind(debugItem: FeedItem) {
        FirebaseMessaging.getInstance().token.addOnSuccessListener(TaskListener(DebugResultCallback(this, 0)))
        binding.apply {
            copyButton.setOnClickListener(DebugClickListener(this@FcmTokenViewHolder, 0))
            FirebaseInstallations.getInstance().id.addOnSuccessListener(ValueListener(
                DebugValueCallback(
                    this@FcmTokenViewHolder,
                    0
                ),
                0
            ))
            refreshButton.setOnClickListener(RefreshClickHandler(this@FcmTokenViewHolder, 1))
        }
    }
}
