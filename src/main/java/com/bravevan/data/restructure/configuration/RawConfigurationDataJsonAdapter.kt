/*
 * Converts RawConfigurationData to and from JSON objects keyed configuration_url and
 * google_tracking_id, reading both values through one shared String adapter. fromJson walks the
 * object's names and requires both keys with non-null values. toJson writes both keys in that
 * fixed order.
 */
package com.bravevan.data.restructure.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RawConfigurationDataJsonAdapter(moshi: Moshi) : JsonAdapter<RawConfigurationData>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("configuration_url", "google_tracking_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "configurationUrl")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("RawConfigurationData").append(')') }

  override fun fromJson(reader: JsonReader): RawConfigurationData {
    var configurationUrl: String? = null
    var googleTrackingId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown name. A repeated key
      // overwrites the earlier value.
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, while an absent key is caught only after the
        // loop.
        0 -> configurationUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("configurationUrl", "configuration_url", reader)
        1 -> googleTrackingId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("googleTrackingId", "google_tracking_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing keys are reported after endObject, so the whole object is consumed first. For
    // example, {"configuration_url":"x"} fails here on googleTrackingId.
    return RawConfigurationData(
        configurationUrl = configurationUrl ?: throw
            Util.missingProperty("configurationUrl", "configuration_url", reader),
        googleTrackingId = googleTrackingId ?: throw
            Util.missingProperty("googleTrackingId", "google_tracking_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RawConfigurationData?) {
    // Null is rejected rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("configuration_url")
    stringAdapter.toJson(writer, value_.configurationUrl)
    writer.name("google_tracking_id")
    stringAdapter.toJson(writer, value_.googleTrackingId)
    writer.endObject()
  }
}
