/*
 * Converts ISLmdPickupInstructions to and from JSON, handling two nullable strings and two
 * nullable lists. The list adapters are requested from Moshi with parameterized List types, so
 * converting the elements, including ISAdditionalInstructions, is left to the adapters Moshi
 * supplies for those element types. fromJson records which of the four keys appeared in a bit mask
 * and uses it to choose how to construct the object; toJson writes all four keys in a fixed order.
 */
package com.instacart.shopper.data.batch

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISLmdPickupInstructionsJsonAdapter(moshi: Moshi) : JsonAdapter<ISLmdPickupInstructions>() {
  private val options = JsonReader.Options.of(
      "image_url", "overview_instructions", "detail_instructions", "additional_instructions")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")
  /**
   * Types.newParameterizedType keeps the element type that List::class.java alone would lose, so
   * Moshi can choose an element adapter.
   */
  private val nullableListOfStringAdapter = moshi.adapter<List<String>>(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "detailInstructions")
  private val nullableListOfAdditionalInstructionsAdapter =
      moshi.adapter<List<ISAdditionalInstructions>>(
          Types.newParameterizedType(List::class.java, ISAdditionalInstructions::class.java),
          emptySet(), "additionalInstructions")

  override fun fromJson(reader: JsonReader): ISLmdPickupInstructions {
    val errors: Set<String?> = emptySet()
    var imageUrl: String? = null
    var overViewInstructions: String? = null
    var detailInstructions: List<String>? = null
    var additionalInstructions: List<ISAdditionalInstructions>? = null
    // The four keys clear bits 0x1, 0x2, 0x4 and 0x8 in option order; a JSON null still clears its
    // bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          imageUrl = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          overViewInstructions = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          detailInstructions = nullableListOfStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          additionalInstructions = nullableListOfAdditionalInstructionsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffff0 means all four keys were read. Example: an object holding only
    // detail_instructions leaves 0xfffffffb, so the reflective branch runs and the other three
    // properties take their defaults.
    if (mask0 == 0xfffffff0.toInt()) {
      return ISLmdPickupInstructions(
          imageUrl = imageUrl,
          overViewInstructions = overViewInstructions,
          detailInstructions = detailInstructions,
          additionalInstructions = additionalInstructions
      )
    } else {
      // Both lists appear as the raw List class in this signature because generic arguments are
      // erased at runtime. The primitive Int is the default mask, and the final parameter is the
      // marker, passed as null below.
      val constructorRef = ISLmdPickupInstructions::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          List::class.java,
          List::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
              )
      return constructorRef.newInstance(
          imageUrl, 
          overViewInstructions, 
          detailInstructions, 
          additionalInstructions, 
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ISLmdPickupInstructions?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)

    writer.name("overview_instructions")
    nullableStringAdapter.toJson(writer, value.overViewInstructions)

    writer.name("detail_instructions")
    nullableListOfStringAdapter.toJson(writer, value.detailInstructions)

    writer.name("additional_instructions")
    nullableListOfAdditionalInstructionsAdapter.toJson(writer, value.additionalInstructions)

    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ISLmdPickupInstructions)"
}
