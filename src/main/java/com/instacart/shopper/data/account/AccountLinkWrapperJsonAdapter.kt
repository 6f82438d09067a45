/*
 * Reads and writes the top-level AccountLinkWrapper object, whose only known key is sections. Each
 * section is decoded through the adapter Moshi supplies for AccountLinkSection.
 */
package com.instacart.shopper.data.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class AccountLinkWrapperJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AccountLinkWrapper>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sections")

  private val listOfAccountLinkSectionAdapter: JsonAdapter<List<AccountLinkSection>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AccountLinkSection::class.java),
      emptySet(), "sections")

  public override fun toString(): String = "GeneratedJsonAdapter(AccountLinkWrapper)"

  /**
   * A missing or null sections key gives an empty list.
   */
  public override fun fromJson(reader: JsonReader): AccountLinkWrapper {
    var sections: List<AccountLinkSection>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If sections appears twice, the later list replaces the earlier one.
        0 -> sections = listOfAccountLinkSectionAdapter.fromJson(reader)
        -1 -> {
          // Any other key is skipped together with its value, so extra fields in the JSON do not
          // fail the parse.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AccountLinkWrapper(sections = sections ?: emptyList())
  }

  public override fun toJson(writer: JsonWriter, value_: AccountLinkWrapper?) {
    // A null wrapper is refused here, so writing null needs this adapter wrapped with nullSafe().
    if (value_ == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sections")
    listOfAccountLinkSectionAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }
}
