/*
 * Holds the two required string fields read from the raw app configuration JSON.
 */
package com.bravevan.data.restructure.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RawConfigurationData(
  @Json(name = "configuration_url") val configurationUrl: String,
  @Json(name = "google_tracking_id") val googleTrackingId: String
)
