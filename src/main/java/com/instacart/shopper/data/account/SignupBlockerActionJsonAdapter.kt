/*
 * Reads and writes SignupBlockerAction as a JSON object, and both fields share one nullable String
 * adapter from Moshi. fromJson matches keys against text and link, and toJson always writes them
 * in that order.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class SignupBlockerActionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SignupBlockerAction>() {
  /**
   * Branch 0 is text and branch 1 is link, so the when in fromJson depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "link")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  public override fun toString(): String = "GeneratedJsonAdapter(SignupBlockerAction)"

  public override fun fromJson(reader: JsonReader): SignupBlockerAction? {
    val errors: Set<String> = emptySet()
    var text: String? = null
    var link: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // For input such as {"link":"a","extra":1} the result has text null and link "a", and extra
      // is skipped.
      when (reader.selectName(options)) {
        0 -> {
          text = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          link = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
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
    return SignupBlockerAction(
        text = text,
        link = link
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SignupBlockerAction?) {
    // A null value is rejected here rather than being written as JSON null.
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // With a writer whose serializeNulls setting is off, Moshi drops the name when the value that
    // follows is null.
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.endObject()
  }
}
