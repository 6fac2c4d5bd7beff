/*
 * Moshi model of the configuration document. Every field is optional, and ConfigurationRepository
 * reads a missing value as version "0", an empty message or false.
 */
package com.bravevan.data.restructure.remote.response.configuration

import com.squareup.moshi.Json

/** The app's remote configuration document. */
data class ConfigurationWrapper(
    @Json(name = "remote_audit") val remoteAudit: RemoteAudit? = null,
    @Json(name = "force_version") val forceVersion: String? = null,
    @Json(name = "force_message") val forceMessage: String? = null,
    @Json(name = "recommend_version") val recommendVersion: String? = null,
    @Json(name = "recommend_message") val recommendMessage: String? = null,
    @Json(name = "enable_subscription") val enableSubscription: Boolean? = null,
    @Json(name = "ads_enabled") val adsEnabled: Boolean? = null
)

/**
 * A nested object that holds one optional string under the key "updated".
 */
data class RemoteAudit(val updated: String? = null)
