/*
 * Reads and writes SignupBlocker as a JSON object, with SignupBlockerAction nested under
 * primary_action. The two text fields share a nullable String adapter. The nested field goes
 * through the adapter Moshi resolves for SignupBlockerAction, so parsing a blocker hands the inner
 * object to that adapter and resumes after it.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class SignupBlockerJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignupBlocker>() {
  /**
   * Indices 0, 1 and 2 map to title, description and primary_action in the when below. The JSON
   * name is snake_case, while the Kotlin property is primaryAction.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "primary_action")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableSignupBlockerActionAdapter: JsonAdapter<SignupBlockerAction?> =
      moshi.adapter(SignupBlockerAction::class.java, emptySet(), "primaryAction")

  public override fun toString(): String = "GeneratedJsonAdapter(SignupBlocker)"

  public override fun fromJson(reader: JsonReader): SignupBlocker? {
    val errors: Set<String> = emptySet()
    var title: String? = null
    var description: String? = null
    var primaryAction: SignupBlockerAction? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          title = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          description = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          // The SignupBlockerAction adapter reads the nested object in full, which leaves the
          // reader at this blocker's next key.
          primaryAction = nullableSignupBlockerActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return SignupBlocker(
        title = title,
        description = description,
        primaryAction = primaryAction
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SignupBlocker?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    // The name written here matches the key read in fromJson, so a written blocker parses back to
    // an equal value.
    writer.name("primary_action")
    nullableSignupBlockerActionAdapter.toJson(writer, value_.primaryAction)
    writer.endObject()
  }
}
