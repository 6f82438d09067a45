/*
 * Reads and writes an AccountLinkSection as a JSON object with the keys section_title and
 * section_items. Items are decoded through the list adapter Moshi supplies for AccountLinkItem, so
 * each item's own rules apply inside the list, such as the required url.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AccountLinkSectionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountLinkSection>() {
  /**
   * These positions are what selectName returns to the when in fromJson: 0 for section_title and 1
   * for section_items.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("section_title", "section_items")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "sectionTitle")

  private val listOfAccountLinkItemAdapter: JsonAdapter<List<AccountLinkItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AccountLinkItem::class.java),
      emptySet(), "sectionItems")

  public override fun toString(): String = "GeneratedJsonAdapter(AccountLinkSection)"

  /**
   * A missing or null section_items key gives an empty list.
   */
  public override fun fromJson(reader: JsonReader): AccountLinkSection {
    var sectionTitle: String? = null
    var sectionItems: List<AccountLinkItem>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> sectionTitle = nullableStringAdapter.fromJson(reader)
        1 -> sectionItems = listOfAccountLinkItemAdapter.fromJson(reader)
        -1 -> {
          // A key not in options is dropped. Its name and its whole value, nested objects
          // included, are skipped, so reading resumes at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccountLinkSection(sectionTitle = sectionTitle, sectionItems = sectionItems ?: emptyList())
  }

  public override fun toJson(writer: JsonWriter, value_: AccountLinkSection?) {
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("section_title")
    nullableStringAdapter.toJson(writer, value_.sectionTitle)
    writer.name("section_items")
    // The list is written as stored, and an empty list becomes an empty JSON array.
    listOfAccountLinkItemAdapter.toJson(writer, value_.sectionItems)
    writer.endObject()
  }
}
