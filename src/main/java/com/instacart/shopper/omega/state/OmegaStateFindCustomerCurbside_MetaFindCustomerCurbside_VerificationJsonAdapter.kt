/*
 * Converts one handoff verification, a type and a completion flag, to and from a JSON object with
 * the keys type and is_complete. fromJson reads both keys in any order and notes explicit nulls as
 * it goes. After the object ends, it also notes any key that never appeared, then throws one
 * JsonDataException that lists all of them. Both properties are required, so a verification is
 * built only when both hold non-null values, and toJson writes both keys in a fixed order.
 */
package com.instacart.shopper.omega.state

import com.instacart.shopper.data.util.addMissingProperty
import com.instacart.shopper.data.util.addMissingProperty as addMissingPropertyAtEnd
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OmegaStateFindCustomerCurbside_MetaFindCustomerCurbside_VerificationJsonAdapter(moshi: Moshi) :
  JsonAdapter<OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside.Verification>() {
  /**
   * Index 0 is type and index 1 is is_complete, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "is_complete")

  private val identityAdapter: JsonAdapter<OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside.Verification.Identity> =
      moshi.adapter(OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside.Verification.Identity::class.java,
      emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "isComplete")

  override fun fromJson(reader: JsonReader):
      OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside.Verification {
    var missingProperty: Set<String> = emptySet()
    var type: OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside.Verification.Identity? = null
    var isComplete: Boolean? = null
    // These flags mark a key that appeared with an explicit null, so the check after reading does
    // not record the same property a second time as absent.
    var typeSet = false
    var isCompleteSet = false
    reader.beginObject()
    // If a key repeats, the last non-null value is kept, but an earlier null stays recorded and
    // still fails the parse.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val temp= identityAdapter.fromJson(reader)
          if (temp != null) {
            type = temp
          } else {
            missingProperty = missingProperty.addMissingProperty("type", "type", reader)
            typeSet = true
          }
        }
        1 -> {
          val temp= booleanAdapter.fromJson(reader)
          if (temp != null) {
            isComplete = temp
          } else {
            missingProperty = missingProperty.addMissingProperty("isComplete", "is_complete", reader)
            isCompleteSet = true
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
    // Check for missing properties
    if (!typeSet && type == null) {
      // Reached only when the key never appeared: type is still null and no null was recorded for
      // it.
      missingProperty = missingProperty.addMissingPropertyAtEnd("type", "type", reader)
    }
    if (isComplete == null && !isCompleteSet) {
      // For example, {"type": ...} without is_complete leaves isComplete null and isCompleteSet
      // false, so is_complete is added here and the parse throws.
      missingProperty = missingProperty.addMissingPropertyAtEnd("isComplete", "is_complete", reader)
    }
    if (missingProperty.isNotEmpty()) {
      throw JsonDataException(missingProperty.joinToString("\n"))
    }
    // Both !! assertions hold because any null or absent property has already caused the throw
    // above.
    return OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside.Verification(
            type = type!!,
            isComplete = isComplete!!
    )
  }

  override fun toJson(writer: JsonWriter, value:
      OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside.Verification?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    identityAdapter.toJson(writer, value.type)
    writer.name("is_complete")
    booleanAdapter.toJson(writer, value.isComplete)
    writer.endObject()
  }

  override fun toString(): String = buildString(90) {
      append("GeneratedJsonAdapter(").append("OmegaStateFindCustomerCurbside.MetaFindCustomerCurbside.Verification)")
    }
}
