/*
 * Loads the app_config raw resource once, at construction, and exposes its tracking id and
 * configuration URL.
 */
package com.bravevan.data.restructure.configuration

import android.content.Context
import com.bravevan.data.R
import com.squareup.moshi.Moshi

class RawConfiguration(context: Context, moshi: Moshi) {
  private val configurationAdapter = moshi.adapter(RawConfigurationData::class.java)
  private var rawConfigurationData: RawConfigurationData? = null

  /**
   * The whole resource is read into one string, and use closes the reader before parsing.
   */
  init {
    rawConfigurationData =
      configurationAdapter.fromJson(
        context.resources.openRawResource(R.raw.app_config)
          .bufferedReader()
          .use { it.readText() }
      )
  }

  /**
   * Both getters use !!, so they throw if parsing produced null.
   */
  val googleTrackingId: String
    get() = rawConfigurationData!!.googleTrackingId

  val configurationUrl: String
    get() = rawConfigurationData!!.configurationUrl
}
