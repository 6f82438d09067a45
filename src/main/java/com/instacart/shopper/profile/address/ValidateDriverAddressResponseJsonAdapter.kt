/*
 * Moshi adapter that streams ValidateDriverAddressResponse to and from JSON. fromJson reads only
 * suggested_addresses, gathers null-value errors until the object closes and tracks presence in a
 * bitmask, then builds the response with the empty-list default when the key was absent; toJson
 * writes that one key through the same list delegate.
 */
package com.instacart.shopper.profile.address

import com.instacart.shopper.data.delivery.ISAddress
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * ```
 * data class ValidateDriverAddressResponse(
 *   val suggestedAddresses: List<ISAddress> = emptyList())
 * ```
 */
@Suppress("RemoveRedundantBackticks")
class ValidateDriverAddressResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateDriverAddressResponse>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("suggested_addresses")

  private val listOfNullableEAdapter: JsonAdapter<List<ISAddress?>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISAddress::class.java),
      emptySet(), "suggestedAddresses")

  override fun toString(): String =
      "GeneratedJsonAdapter(ValidateDriverAddressResponse)"

  override fun fromJson(reader: JsonReader): ValidateDriverAddressResponse? {
    var suggestedAddresses: List<ISAddress?>? = null
    // All bits set means suggested_addresses was not seen; clearing bit 0 marks it present.
    var mask0 = -1
    var missingProperty: Set<String> = emptySet()
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // suggestedAddresses
          val result = listOfNullableEAdapter.fromJson(reader)
          if (result == null) {
            // An explicit JSON null is recorded rather than thrown, so every such error is
            // reported together.
            missingProperty = missingProperty + (Util.unexpectedNull(
                "suggestedAddresses",
                "suggested_addresses",
                reader).message ?: "")
          } else {
            suggestedAddresses = result
          }
          // -1 - 0x1 is -2; a null value also sets it, but then the throw below comes first.
          mask0 = -1 - 0x1
          }
        -1 -> { // unknownProperty
          // Unrecognized keys are skipped so extra fields don't fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    if (missingProperty.size != 0) {
      throw JsonDataException(missingProperty.joinToString(separator = "\n"))
    }

    // -2 means a non-null list was read; otherwise the key was absent, so {} gives mask0 -1 and an
    // empty list.
    @Suppress("UNCHECKED_CAST")
    return when (mask0) {
      -2 -> ValidateDriverAddressResponse(
          suggestedAddresses = suggestedAddresses as List<ISAddress>
        )
      else -> {
        ValidateDriverAddressResponse(
          suggestedAddresses = suggestedAddresses as? List<ISAddress>
              ?: emptyList()
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, value: ValidateDriverAddressResponse?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("suggested_addresses")
    listOfNullableEAdapter.toJson(writer, value.suggestedAddresses)

    writer.endObject()
  }
}
