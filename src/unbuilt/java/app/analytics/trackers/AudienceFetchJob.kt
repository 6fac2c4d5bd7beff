/*
 * Waits three seconds, then decodes the adapter's CrowdControl f() result as AudienceData JSON. It
 * stores the audience ids as one bracketed, comma-joined string under the "AUDIENCE" preference.
 * Any exception is printed and leaves the preference unchanged.
 */
package app.analytics.trackers

import com.bravevan.domain.model.lotame.AudienceData
import kotlinx.coroutines.delay

class AudienceFetchJob(private val adapter: LotameAdapter) {

    suspend fun run() {
        delay(3000L)
        try {
            // A null CrowdControl or a null f() result ends the job before anything is written.
            val audienceJson = adapter.crowdControl?.f() ?: return
            val audienceData = adapter.json.decodeFromString(AudienceData.serializer(), audienceJson)
            val audiences = try {
                // Ids a and b give "[a,b]". An empty list gives "[]", which has length 2 and so is
                // stored as an empty string.
                audienceData.profile.audiences.audience
                    .joinToString(separator = ",", prefix = "[", postfix = "]") { (id) -> id }
                    .takeIf { it.length > 2 } ?: ""
            } catch (e: Exception) {
                ""
            }
            val editor = adapter.preferenceStore.sharedPreferences.edit()
            editor.putString("AUDIENCE", audiences)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
