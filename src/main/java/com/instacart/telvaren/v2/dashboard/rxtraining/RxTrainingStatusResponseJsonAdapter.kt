/*
 * Converts RxTrainingStatusResponse to and from a JSON object. fromJson matches each key to an
 * index in a fixed Options table, reads the value with a per-type adapter from the Moshi instance,
 * and keeps it in a nullable local. A flag per field notes whether an explicit null was reported.
 * After the object ends, fromJson either throws one JsonDataException listing every problem or
 * builds the result. toJson writes the five keys in a fixed order.
 */
package com.instacart.telvaren.v2.dashboard.rxtraining

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RxTrainingStatusResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RxTrainingStatusResponse>() {
  /**
   * The position of each name here is the when branch number in fromJson, from hipaa_passed at 0
   * to help_article_id at 4; reordering the names without renumbering the branches would put
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("hipaa_passed",
      "rx_training_video_url", "baa_passed", "baa_url", "help_article_id")

  /**
   * This adapter is shared by hipaa_passed and baa_passed, just as the String adapter below is
   * shared by both URL fields.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "hipaaPassed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rxTrainingVideoUrl")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "helpArticleId")

  override fun fromJson(reader: JsonReader): RxTrainingStatusResponse {
    // All problems are collected and reported together after the whole object is read.
    var errors: Set<String?> = emptySet()
    // A null local means no non-null value has been read for that key yet.
    var hipaaPassed: Boolean? = null
    var rxTrainingVideoUrl: String? = null
    var baaPassed: Boolean? = null
    var baaUrl: String? = null
    var helpArticleId: Int? = null
    // These flags keep a key that held JSON null from also being reported as missing, so each
    // field adds at most one message.
    var hipaaPassedNullReported = false
    var rxTrainingVideoUrlNullReported = false
    var baaPassedNullReported = false
    var baaUrlNullReported = false
    var helpArticleIdNullReported = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives -1 for an unknown key; if a known key repeats, a later non-null value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> {
          val value = booleanAdapter.fromJson(reader)
          // A JSON null is recorded and reading continues, so the remaining fields are still
          // checked.
          if (value == null) {
            errors = errors + Util.unexpectedNull("hipaaPassed", "hipaa_passed", reader).message
            hipaaPassedNullReported = true
          } else {
            hipaaPassed = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("rxTrainingVideoUrl", "rx_training_video_url", reader).message
            rxTrainingVideoUrlNullReported = true
          } else {
            rxTrainingVideoUrl = value
          }
        }
        2 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("baaPassed", "baa_passed", reader).message
            baaPassedNullReported = true
          } else {
            baaPassed = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("baaUrl", "baa_url", reader).message
            baaUrlNullReported = true
          } else {
            baaUrl = value
          }
        }
        4 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("helpArticleId", "help_article_id", reader).message
            helpArticleIdNullReported = true
          } else {
            helpArticleId = value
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
    // For example, {"hipaa_passed": null} yields one null message plus missing messages for the
    // other four fields, five lines in total.
    if (!hipaaPassedNullReported && hipaaPassed == null) {
      errors = errors + Util.missingProperty("hipaaPassed", "hipaa_passed", reader).message
    }
    if (!rxTrainingVideoUrlNullReported && rxTrainingVideoUrl == null) {
      errors = errors + Util.missingProperty("rxTrainingVideoUrl", "rx_training_video_url", reader).message
    }
    if (!baaPassedNullReported && baaPassed == null) {
      errors = errors + Util.missingProperty("baaPassed", "baa_passed", reader).message
    }
    if (!baaUrlNullReported && baaUrl == null) {
      errors = errors + Util.missingProperty("baaUrl", "baa_url", reader).message
    }
    if (!helpArticleIdNullReported && helpArticleId == null) {
      errors = errors + Util.missingProperty("helpArticleId", "help_article_id", reader).message
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Execution gets here only when no message was added, which needs every local to be non-null,
    // so none of these !! can throw.
    var result = RxTrainingStatusResponse(
        hipaaPassed = hipaaPassed!!,
        rxTrainingVideoUrl = rxTrainingVideoUrl!!,
        baaPassed = baaPassed!!,
        baaUrl = baaUrl!!,
        helpArticleId = helpArticleId!!
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value: RxTrainingStatusResponse?) {
    // A null whole object is refused here; callers who need it must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("hipaa_passed")
    booleanAdapter.toJson(writer, value.hipaaPassed)
    writer.name("rx_training_video_url")
    stringAdapter.toJson(writer, value.rxTrainingVideoUrl)
    writer.name("baa_passed")
    booleanAdapter.toJson(writer, value.baaPassed)
    writer.name("baa_url")
    stringAdapter.toJson(writer, value.baaUrl)
    writer.name("help_article_id")
    intAdapter.toJson(writer, value.helpArticleId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(RxTrainingStatusResponse)"}
