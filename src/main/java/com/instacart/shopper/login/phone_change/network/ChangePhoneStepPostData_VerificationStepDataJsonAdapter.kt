/*
 * Converts ChangePhoneStepPostData.VerificationStepData to and from a JSON object with two
 * required fields: the integer report_id and the status enum. fromJson walks the object once and
 * sends each name, by its index in the options list, to the matching adapter. For each field it
 * tracks whether a value was seen or was an explicit null. After endObject, all missing and null
 * fields go into one JsonDataException message joined by newlines, so a bad payload reports every
 * problem at once. toJson always writes both fields, report_id first.
 */
package com.instacart.shopper.login.phone_change.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class ChangePhoneStepPostData_VerificationStepDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ChangePhoneStepPostData.VerificationStepData>() {
  /**
   * Index 0 is report_id and index 1 is status, and the when branches in fromJson depend on this
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("report_id", "status")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "reportId")

  /**
   * The status adapter is looked up from Moshi for the enum class, so that registered adapter
   * decides how status strings map to values.
   */
  private val verificationStatusAdapter:
      JsonAdapter<ChangePhoneStepPostData.VerificationStepData.VerificationStatus> =
      moshi.adapter(ChangePhoneStepPostData.VerificationStepData.VerificationStatus::class.java,
      emptySet(), "status")

  public override fun toString(): String = "GeneratedJsonAdapter(ChangePhoneStepPostData.VerificationStepData)"

  public override fun fromJson(reader: JsonReader): ChangePhoneStepPostData.VerificationStepData {
    // Errors are collected and reported together once the whole object has been read.
    var errors: Set<String> = emptySet()
    var reportId: Int? = null
    // This flag and statusNull keep an explicit null apart from an absent key, so each field gets
    // exactly one error message.
    var reportIdNull = false
    var status: ChangePhoneStepPostData.VerificationStepData.VerificationStatus? = null
    var statusNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = intAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("reportId", "report_id",
                reader).message.orEmpty()
            reportIdNull = true
          } else {
            reportId = value
          }
        }
        1 -> {
          val value = verificationStatusAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("status", "status", reader).message.orEmpty()
            statusNull = true
          } else {
            status = value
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
    // Example: {"status":…} with no report_id adds only the reportId missing-property message,
    // while {} adds two messages, one per field.
    if (reportId == null && !reportIdNull) {
      errors = errors + Util.missingProperty("reportId", "report_id", reader).message.orEmpty()
    }
    if (status == null && !statusNull) {
      errors = errors + Util.missingProperty("status", "status", reader).message.orEmpty()
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! operators cannot fail, because any null field has already produced an error and the
    // method has thrown.
    var result = ChangePhoneStepPostData.VerificationStepData(
        reportId = reportId!!,
        status = status!!
    )
    return result
  }

  public override fun toJson(writer: JsonWriter,
      value_: ChangePhoneStepPostData.VerificationStepData?) {
    // A null value is rejected rather than written as JSON null.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("report_id")
    intAdapter.toJson(writer, value_.reportId)
    writer.name("status")
    verificationStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
