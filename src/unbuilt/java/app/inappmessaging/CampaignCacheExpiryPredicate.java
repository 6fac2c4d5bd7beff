/*
 * Decides whether a cached campaigns response is still usable. A response with a non-zero
 * expiration stays fresh until that time; one with expiration 0 falls back to the cache file in
 * the app's files directory, fresh when the file does not exist or for one day after its last
 * modification.
 */
package app.inappmessaging;

import java.io.File;
import java.util.concurrent.TimeUnit;

public final class CampaignCacheExpiryPredicate implements rxfunctions.ValuePredicate {
    public final CampaignCacheClient dependencies;

    public CampaignCacheExpiryPredicate(CampaignCacheClient cacheClient) {
        this.dependencies = cacheClient;
    }

    @Override
    public final boolean test(Object obj) {
        campaignmodel.CampaignsResponse response = (campaignmodel.CampaignsResponse) obj;
        CampaignCacheClient cacheClient = this.dependencies;
        long expiration = response.getExpirationMillis();
        long now = cacheClient.clock.now();
        File file = new File(cacheClient.application.getApplicationContext().getFilesDir(), "fiam_eligible_campaigns_cache_file");
        if (expiration != 0L) {
            if (now < expiration) {
                return true;
            }
        } else {
            // Without an expiry, the cache file counts as fresh for one day
            if (!file.exists()) {
                return true;
            }
            long lastModified = file.lastModified();
            // Example: a file modified at 1,000 ms stays fresh while now is below 86,401,000 ms.
            if (now < TimeUnit.DAYS.toMillis(1L) + lastModified) {
                return true;
            }
        }
        return false;
    }
}
