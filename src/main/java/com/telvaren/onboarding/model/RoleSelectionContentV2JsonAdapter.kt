/*
 * Converts RoleSelectionContentV2 to and from a JSON object keyed "fss", "iss" and "default_role".
 * fromJson reads the keys in any order into locals and skips unknown ones. It marks which optional
 * keys appeared in a bit mask and gathers every problem, then either throws once or builds the
 * object. toJson writes all three keys through the two delegate adapters taken from the Moshi
 * instance at construction.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter for [RoleSelectionContentV2].
 */
class RoleSelectionContentV2JsonAdapter(
  moshi: Moshi
) : JsonAdapter<RoleSelectionContentV2>() {
  /**
   * Key order fixes the indices selectName returns: 0 for fss, 1 for iss, 2 for default_role.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "fss",
    "iss",
    "default_role"
  )

  private val nullableRoleContentDataV2Adapter: JsonAdapter<RoleContentDataV2?> =
      moshi.adapter(RoleContentDataV2::class.java, emptySet(), "fss")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "defaultRole")

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("RoleSelectionContentV2").append(')')
    }

  override fun fromJson(reader: JsonReader): RoleSelectionContentV2 {
    var fss: RoleContentDataV2? = null
    var iss: RoleContentDataV2? = null
    var defaultRole: String? = null
    var defaultRoleSet = false
    // Errors are collected and reported together once the whole object has been read
    var errors: Set<String?> = emptySet()
    // Starts with every bit set; bit 0 is cleared when "fss" is read and bit 1 when "iss" is read,
    // even if the value is JSON null.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // FSS_INDEX
          fss = nullableRoleContentDataV2Adapter.fromJson(reader)
          mask = mask.and(0xfffffffe.toInt())
        }
        1 -> {
          // ISS_INDEX
          iss = nullableRoleContentDataV2Adapter.fromJson(reader)
          mask = mask.and(0xfffffffd.toInt())
        }
        2 -> {
          // DEFAULT_ROLE_INDEX
          val result = stringAdapter.fromJson(reader)
          // A null default_role records an error and sets the flag, so the missing-property check
          // below does not add a second message.
          if (result == null) {
            errors = errors + Util.unexpectedNull("defaultRole", "default_role", reader).message
            defaultRoleSet = true
          } else {
            defaultRole = result
          }
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!defaultRoleSet && defaultRole == null) {
      errors = errors + Util.missingProperty("defaultRole", "default_role", reader).message
    }
    // Because errors is a set, identical messages appear once, and any error stops here, so
    // defaultRole is non-null below.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xfffffffc means both optional keys were present; for example, JSON with only "fss" and
    // "default_role" leaves 0xfffffffe and takes the other branch.
    return if (mask == 0xfffffffc.toInt()) {
        RoleSelectionContentV2(
          fss = fss,
          iss = iss,
                    defaultRole = defaultRole!!
            )
      } else {
        // A key that never appeared leaves its bit set, so its value becomes null.
        val localFss = if ((mask and 0x1) == 0) fss else null
        val localIss: RoleContentDataV2? = if ((mask and 0x2) == 0) iss else null
        RoleSelectionContentV2(
          fss = localFss,
          iss = localIss,
                    defaultRole = defaultRole!!
        )
      }
  }

  override fun toJson(writer: JsonWriter, value: RoleSelectionContentV2?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("fss")
    nullableRoleContentDataV2Adapter.toJson(writer, value.fss)
    writer.name("iss")
    nullableRoleContentDataV2Adapter.toJson(writer, value.iss)
    writer.name("default_role")
    stringAdapter.toJson(writer, value.`defaultRole`)
    writer.endObject()
  }
}
