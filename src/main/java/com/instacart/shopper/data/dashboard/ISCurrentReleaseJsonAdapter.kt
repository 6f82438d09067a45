/*
 * Converts between a JSON object and an ISCurrentRelease, using the same read loop and
 * collected-error handling as FiveHourAvailabilityChartJsonAdapter but with fewer required keys.
 * Only release_at must be present. appId and release_variants fall back to 0 and an empty list
 * when absent, and the three string fields accept null. Per-type adapters are looked up once from
 * the supplied Moshi instance and reused on every call.
 */
package com.instacart.shopper.data.dashboard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlin.KotlinNullPointerException

public class ISCurrentReleaseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISCurrentRelease>() {
  private val options: JsonReader.Options = JsonReader.Options.of("appId", "app_version", "changelog",
      "release_at", "download_url", "release_variants")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "appId")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "appVersion")

  /**
   * Resolved from the Moshi instance passed in, so how release_at text maps to a Date depends on
   * the Date adapter that instance provides.
   */
  private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(),
      "releaseAt")

  private val listOfNullableEAdapter: JsonAdapter<List<ISReleaseVariant>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISReleaseVariant::class.java),
      emptySet(), "releaseVariants")

  override fun toString(): String = "GeneratedJsonAdapter(ISCurrentRelease)"

  override fun fromJson(reader: JsonReader): ISCurrentRelease {
    // Problems are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    var appId: Int? = null
    var appVersion: String? = null
    var changelog: String? = null
    var releaseAt: Date? = null
    var downloadUrl: String? = null
    var releaseVariants: List<ISReleaseVariant>? = null
    // Only releaseAt needs a presence flag, because it is the only field checked for absence after
    // the object is read.
    var `set$releaseAt`: Boolean = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val tmp_appId = intAdapter.fromJson(reader)
          // An explicit null for appId is recorded as an error, even though an absent appId
          // defaults to 0.
          if (tmp_appId == null) {
            errors = errors + Util.unexpectedNull("appId", "appId", reader).message
          } else {
            appId = tmp_appId
          }
        }
        1 -> appVersion = nullableStringAdapter.fromJson(reader)
        2 -> changelog = nullableStringAdapter.fromJson(reader)
        3 -> {
          val tmp_releaseAt = dateAdapter.fromJson(reader)
          if (tmp_releaseAt == null) {
            errors = errors + Util.unexpectedNull("releaseAt", "release_at", reader).message
            `set$releaseAt` = true
          } else {
            releaseAt = tmp_releaseAt
          }
        }
        4 -> downloadUrl = nullableStringAdapter.fromJson(reader)
        5 -> {
          val tmp_releaseVariants = listOfNullableEAdapter.fromJson(reader)
          if (tmp_releaseVariants == null) {
            errors = errors + Util.unexpectedNull("releaseVariants", "release_variants", reader).message
          } else {
            releaseVariants = tmp_releaseVariants
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!`set$releaseAt` && releaseAt == null) {
      errors = errors + Util.missingProperty("releaseAt", "release_at", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // These elvis defaults mirror the data class defaults: an input with only release_at yields
    // appId 0, null strings and an empty releaseVariants list.
    return ISCurrentRelease(
        appId = appId ?: 0,
        appVersion = appVersion,
        changelog = changelog,
        releaseAt = releaseAt!!,
        downloadUrl = downloadUrl,
        releaseVariants = releaseVariants ?: listOf()
    )
  }

  /**
   * Passes each of the six values, null strings included, to its adapter under the same key the
   * options table reads.
   */
  override fun toJson(writer: JsonWriter, value: ISCurrentRelease?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appId")
    intAdapter.toJson(writer, value.appId)
    writer.name("app_version")
    nullableStringAdapter.toJson(writer, value.appVersion)
    writer.name("changelog")
    nullableStringAdapter.toJson(writer, value.changelog)
    writer.name("release_at")
    dateAdapter.toJson(writer, value.releaseAt)
    writer.name("download_url")
    nullableStringAdapter.toJson(writer, value.downloadUrl)
    writer.name("release_variants")
    listOfNullableEAdapter.toJson(writer, value.releaseVariants)
    writer.endObject()
  }
}
