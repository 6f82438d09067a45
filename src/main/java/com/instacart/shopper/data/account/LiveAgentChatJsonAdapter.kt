/*
 * Reads and writes LiveAgentChat as a JSON object, handing each field to the adapter Moshi
 * supplies for its type. fromJson walks the keys once and builds the object after endObject, while
 * toJson writes vendor and then url.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import kotlin.KotlinNullPointerException

public class LiveAgentChatJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LiveAgentChat>() {
  /**
   * The index of each name here is the branch number in fromJson, so vendor is 0 and url is 1;
   * reordering the names breaks the mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vendor", "url")

  private val nullableLiveAgentChatVendorAdapter: JsonAdapter<LiveAgentChatVendor?> =
      moshi.adapter(LiveAgentChatVendor::class.java, emptySet(), "vendor")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  public override fun toString(): String = "GeneratedJsonAdapter(LiveAgentChat)"

  public override fun fromJson(reader: JsonReader): LiveAgentChat? {
    val errors: Set<String> = emptySet()
    var vendor: LiveAgentChatVendor? = null
    var url: String? = null
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a key that never appears leaves its field
      // null.
      when (reader.selectName(options)) {
        0 -> {
          vendor = nullableLiveAgentChatVendorAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          url = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // An unlisted key is skipped along with its whole value, nested objects included, so
          // extra server fields don't stop parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return LiveAgentChat(
        vendor = vendor,
        url = url
    )
  }

  public override fun toJson(writer: JsonWriter, value_: LiveAgentChat?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vendor")
    nullableLiveAgentChatVendorAdapter.toJson(writer, value_.vendor)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
