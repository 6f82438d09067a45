/*
 * Reads and writes an AccountLinkItem as a JSON object with the keys title and url, matching each
 * key by its position in options. title may be absent or null, while url must be present and
 * non-null.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class AccountLinkItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountLinkItem>() {
  /**
   * selectName returns the position in this list, 0 for title and 1 for url, so the branches of
   * the when in fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  public override fun toString(): String = "GeneratedJsonAdapter(AccountLinkItem)"

  /**
   * url is required: a null or missing url throws JsonDataException.
   */
  public override fun fromJson(reader: JsonReader): AccountLinkItem {
    var title: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        // A key that appears twice overwrites the earlier value, so the last one wins.
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A url key that never appeared is caught here rather than in the loop. An absent title stays
    // null, the same as the class default.
    return AccountLinkItem(
        title = title,
        url = url ?: throw Util.missingProperty("url", "url", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AccountLinkItem?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }
}
