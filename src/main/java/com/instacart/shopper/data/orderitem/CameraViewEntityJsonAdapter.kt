/*
 * Converts CameraViewEntity to and from a JSON object whose keys match its property names.
 * headerInstructionsRow and captureInstructions are optional and may be null, while frameType,
 * submitButtonTitle and retakeButtonTitle are required. fromJson reads keys in any order, skips
 * unknown ones, and collects each null or missing required field into one error set. That set is
 * thrown as a single JsonDataException after the object is closed, so every problem is reported at
 * once. toJson writes all five keys in the order of options.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class CameraViewEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CameraViewEntity>() {

  /**
   * The indices 0 to 4 that selectName returns follow this order and must match the when branches
   * in fromJson.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
            "headerInstructionsRow",
            "captureInstructions",
            "frameType",
            "submitButtonTitle",
            "retakeButtonTitle"
    )
  val nullableIDSRowEntityAdapter: JsonAdapter<IDSRowEntity?> =
         moshi.adapter(IDSRowEntity::class.java, emptySet(), "headerInstructionsRow")
  val nullableStringAdapter: JsonAdapter<String?> =
         moshi.adapter(String::class.java, emptySet(), "captureInstructions")
  val cameraViewFrameTypeAdapter: JsonAdapter<CameraViewFrameType> =
         moshi.adapter(CameraViewFrameType::class.java, emptySet(), "frameType")
  /**
   * One string adapter serves both button titles.
   */
  val stringAdapter: JsonAdapter<String> =
         moshi.adapter(String::class.java, emptySet(), "submitButtonTitle")

  override fun toString(): String = "GeneratedJsonAdapter(CameraViewEntity)"

  override fun fromJson(reader: JsonReader): CameraViewEntity {
    var errors: Set<String?> = emptySet()
    var headerInstructionsRow: IDSRowEntity? = null
    var captureInstructions: String? = null
    var frameType: CameraViewFrameType? = null
    var submitButtonTitle: String? = null
    var retakeButtonTitle: String? = null
    // Each flag is set when a null was read, so the checks after the loop add no missing-property
    // message for the same field.
    var frameTypeNull = false
    var submitButtonTitleNull = false
    var retakeButtonTitleNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          headerInstructionsRow = nullableIDSRowEntityAdapter.fromJson(reader)
        }
        1 -> {
          // Through the nullable adapter, a JSON null or an absent key leaves captureInstructions
          // null without an error.
          captureInstructions = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // Decoding the enum is left to the adapter Moshi supplies; only a null result is handled
          // here.
          val value = cameraViewFrameTypeAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("frameType", "frameType", reader).message
            frameTypeNull = true
          } else {
            frameType = value
          }
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("submitButtonTitle", "submitButtonTitle", reader).message
            submitButtonTitleNull = true
          } else {
            submitButtonTitle = value
          }
        }
        4 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("retakeButtonTitle", "retakeButtonTitle", reader).message
            retakeButtonTitleNull = true
          } else {
            retakeButtonTitle = value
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
    // A property that was never read is reported as missing, unless a null was already reported for it
    if (!frameTypeNull && frameType == null) {
      errors = errors + Util.missingProperty("frameType", "frameType", reader).message
    }
    if (!submitButtonTitleNull && submitButtonTitle == null) {
      errors = errors + Util.missingProperty("submitButtonTitle", "submitButtonTitle", reader).message
    }
    if (!retakeButtonTitleNull && retakeButtonTitle == null) {
      errors = errors + Util.missingProperty("retakeButtonTitle", "retakeButtonTitle", reader).message
    }
    // For example, {"frameType":"OVAL","submitButtonTitle":null} gives an unexpected-null message
    // for submitButtonTitle and a missing message for retakeButtonTitle, joined by a newline.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! assertions hold, because any null required field has already caused a throw.
    return CameraViewEntity(
        headerInstructionsRow = headerInstructionsRow,
        captureInstructions = captureInstructions,
        frameType = frameType!!,
        submitButtonTitle = submitButtonTitle!!,
        retakeButtonTitle = retakeButtonTitle!!
    )
  }

  override fun toJson(writer: JsonWriter, value: CameraViewEntity?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // All five keys are written in options order, with the two optional ones going through
    // nullable adapters, so fromJson can read the output back.
    writer.beginObject()
    writer.name("headerInstructionsRow")
    nullableIDSRowEntityAdapter.toJson(writer, value.headerInstructionsRow)

    writer.name("captureInstructions")
    nullableStringAdapter.toJson(writer, value.captureInstructions)

    writer.name("frameType")
    cameraViewFrameTypeAdapter.toJson(writer, value.frameType)

    writer.name("submitButtonTitle")
    stringAdapter.toJson(writer, value.submitButtonTitle)

    writer.name("retakeButtonTitle")
    stringAdapter.toJson(writer, value.retakeButtonTitle)

    writer.endObject()
  }
}
