/*
 * Keeps a PrefsStore as prefs; the AffiliateInfo parameter is never stored.
 */
package app.sync2

import affiliate.AffiliateInfo
import storage.PrefsStore

class PreferenceHolder(val prefs: PrefsStore, affiliate: AffiliateInfo)
