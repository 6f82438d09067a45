/*
 * Reads and writes ISWaitlistContent as a JSON object with the keys card, body, button, role and
 * email. fromJson walks the object once and matches each key to its index in options. It hands
 * card and body to an ISWaitlistMessageData adapter and the three strings to a string adapter,
 * clearing one bit of mask0 for each key it sees; keys it does not know are skipped along with
 * their values. toJson always writes all five keys in a fixed order. Both delegate adapters come
 * from the Moshi passed to the constructor, so that Moshi must be able to supply an adapter for
 * ISWaitlistMessageData.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ISWaitlistContentJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISWaitlistContent>() {
  /**
   * selectName returns a key's position in this list, so the branches 0 to 4 in fromJson depend on
   * this exact order; reordering the list without renumbering them would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("card",
      "body",
      "button",
      "role",
      "email")

  /**
   * One adapter instance serves both card and body; the last argument only labels it.
   */
  private val nullableISWaitlistMessageDataAdapter: JsonAdapter<ISWaitlistMessageData?> =
      moshi.adapter(ISWaitlistMessageData::class.java, emptySet(), "card")

  /**
   * Shared by button, role and email.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "button")

  override fun fromJson(reader: JsonReader): ISWaitlistContent? {
    val errors = emptySet<String>()
    var card: ISWaitlistMessageData? = null
    var body: ISWaitlistMessageData? = null
    var button: String? = null
    var role: String? = null
    var email: String? = null
    // Starts with all 32 bits set. Each key that is found clears its own bit: card is bit 0, body
    // bit 1, button bit 2, role bit 3 and email bit 4. For example, a payload with only card and
    // email ends at 0xffffffee.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A name that is not in options yields -1.
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is read as null and still clears the bit, so here it ends up the
          // same as an absent key.
          card = nullableISWaitlistMessageDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          body = nullableISWaitlistMessageDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          button = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          role = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          email = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skips the whole value, including any nested object or array.
          reader.skipValue()
        }
      }
    }
    // Must come after the loop has consumed every name/value pair, or the reader's state would be
    // wrong for whatever reads next.
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // 0xffffffe0 means all five low bits are cleared, so every key was present. Otherwise each
    // absent key is still null, which is also its default.
    return if (mask0 == 0xffffffe0.toInt()) {
      ISWaitlistContent(
          card = card,
          body = body,
          button = button,
          role = role,
          email = email
      )
    } else {
      ISWaitlistContent(
          card = card,
          body = body,
          button = button,
          role = role,
          email = email
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: ISWaitlistContent?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in this order whatever order they arrived in, and any unknown keys skipped
    // on read are not written back.
    writer.beginObject()
    writer.name("card")
    nullableISWaitlistMessageDataAdapter.toJson(writer, value.card)
    writer.name("body")
    nullableISWaitlistMessageDataAdapter.toJson(writer, value.body)
    writer.name("button")
    nullableStringAdapter.toJson(writer, value.button)
    writer.name("role")
    nullableStringAdapter.toJson(writer, value.role)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ISWaitlistContent)"
}
