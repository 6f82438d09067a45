/*
 * Converts between StepPostData and a flat JSON object of thirteen optional keys, using four
 * delegate adapters from Moshi, each shared by all fields of its type. fromJson leaves any absent
 * key as null, so an empty object yields an instance with every field null, and unknown keys are
 * skipped. toJson writes the names in declaration order, so the key order of the output does not
 * depend on the key order of the input.
 */
package com.instacart.shopper.onboarding.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class StepPostDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StepPostData>() {
  /**
   * selectName returns a position in this list, and the when branches in fromJson rely on it;
   * adding a key means adding it here, adding a branch there and adding a write in toJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("go_back",
      "completed",
      "meets_requirements",
      "car_available",
      "role",
      "action",
      "skip",
      "provisioning_available",
      "selected_stores",
      "request_id",
      "validation_code",
      "identity_verification_report_id",
      "status")

  /**
   * Boxed Boolean type so a field can hold null; this one adapter serves all six Boolean fields,
   * and the name passed is only used in error text.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "goBack")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "role")

  /**
   * The element type is the boxed Integer, so selected_stores decodes to a List<Int>; the list
   * itself may be null or absent.
   */
  private val nullableListOfNullableEAdapter: JsonAdapter<List<Int>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "selectedStores")

  /**
   * Boxed Long adapter for the report id, whose JSON key identity_verification_report_id differs
   * from the property name.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "identifyVerificationReportId")

  override fun toString(): String = "GeneratedJsonAdapter(StepPostData)"

  /**
   * Each absent key keeps its null starting value; e.g. {"skip":true,"extra":1} yields skip =
   * true, skips extra and leaves every other field null.
   */
  override fun fromJson(reader: JsonReader): StepPostData {
    var goBack: Boolean? = null
    var completed: Boolean? = null
    var meetsRequirements: Boolean? = null
    var carAvailable: Boolean? = null
    var role: String? = null
    var action: String? = null
    var skip: Boolean? = null
    var provisioningAvailable: Boolean? = null
    var selectedStores: List<Int>? = null
    var requestId: String? = null
    var validationCode: String? = null
    var identifyVerificationReportId: Long? = null
    var status: String? = null
    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the value read earlier, because each branch only assigns.
      when (reader.selectName(this.options)) {
        0 -> goBack = this.nullableBooleanAdapter.fromJson(reader)
        1 -> completed = this.nullableBooleanAdapter.fromJson(reader)
        2 -> meetsRequirements = this.nullableBooleanAdapter.fromJson(reader)
        3 -> carAvailable = this.nullableBooleanAdapter.fromJson(reader)
        4 -> role = this.nullableStringAdapter.fromJson(reader)
        5 -> action = this.nullableStringAdapter.fromJson(reader)
        6 -> skip = this.nullableBooleanAdapter.fromJson(reader)
        7 -> provisioningAvailable = this.nullableBooleanAdapter.fromJson(reader)
        8 -> selectedStores = this.nullableListOfNullableEAdapter.fromJson(reader)
        9 -> requestId = this.nullableStringAdapter.fromJson(reader)
        10 -> validationCode = this.nullableStringAdapter.fromJson(reader)
        11 -> identifyVerificationReportId = this.nullableLongAdapter.fromJson(reader)
        12 -> status = this.nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value of an unknown key, including any nested object or
          // array, so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (missingProperty.size > 0) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
    // Named arguments pass every field explicitly, so constructor defaults are never used on this
    // path.
    return StepPostData(
        goBack = goBack,
        completed = completed,
        meetsRequirements = meetsRequirements,
        carAvailable = carAvailable,
        role = role,
        action = action,
        skip = skip,
        provisioningAvailable = provisioningAvailable,
        selectedStores = selectedStores,
        requestId = requestId,
        validationCode = validationCode,
        identifyVerificationReportId = identifyVerificationReportId,
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value: StepPostData?) {
    // Nullable values are expected to go through nullSafe(), which handles null before this
    // adapter is reached.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // A name is written for every field whether or not its value is null; on a writer with
    // serializeNulls off, the name of a null field is left out of the output.
    writer.beginObject()
    writer.name("go_back")
    this.nullableBooleanAdapter.toJson(writer, value.goBack)
    writer.name("completed")
    this.nullableBooleanAdapter.toJson(writer, value.completed)
    writer.name("meets_requirements")
    this.nullableBooleanAdapter.toJson(writer, value.meetsRequirements)
    writer.name("car_available")
    this.nullableBooleanAdapter.toJson(writer, value.carAvailable)
    writer.name("role")
    this.nullableStringAdapter.toJson(writer, value.role)
    writer.name("action")
    this.nullableStringAdapter.toJson(writer, value.action)
    writer.name("skip")
    this.nullableBooleanAdapter.toJson(writer, value.skip)
    writer.name("provisioning_available")
    this.nullableBooleanAdapter.toJson(writer, value.provisioningAvailable)
    writer.name("selected_stores")
    this.nullableListOfNullableEAdapter.toJson(writer, value.selectedStores)
    writer.name("request_id")
    this.nullableStringAdapter.toJson(writer, value.requestId)
    writer.name("validation_code")
    this.nullableStringAdapter.toJson(writer, value.validationCode)
    writer.name("identity_verification_report_id")
    this.nullableLongAdapter.toJson(writer, value.identifyVerificationReportId)
    writer.name("status")
    this.nullableStringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
