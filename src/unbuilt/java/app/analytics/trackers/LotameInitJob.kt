/*
 * Sets e to false on the adapter's CrowdControl when one exists. It then always launches
 * AudienceFetchJob, which returns early if CrowdControl is null.
 */
package app.analytics.trackers

import kotlinx.coroutines.launch

class LotameInitJob(private val adapter: LotameAdapter) {

    fun run() {
        val crowdControl = adapter.crowdControl
        if (crowdControl != null) {
            crowdControl.e = false
        }
        adapter.scope.launch {
            AudienceFetchJob(adapter).run()
        }
    }
}
