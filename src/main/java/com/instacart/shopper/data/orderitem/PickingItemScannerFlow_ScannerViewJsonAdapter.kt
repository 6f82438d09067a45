/*
 * Converts the nested ScannerView to and from JSON with Moshi, where title is a required list of
 * CompositeTextPart and footer an optional Button. fromJson reads the keys in any order, skips
 * unknown ones, and gathers errors so that one JsonDataException reports them all after the object
 * ends.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.data.orderitem.PickingItemScannerFlow.ScannerView
import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

public class PickingItemScannerFlow_ScannerViewJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ScannerView>() {
  /**
   * Index 0 is title and index 1 is footer in the when of fromJson.
   */
  public val options: JsonReader.Options = JsonReader.Options.of("title", "footer")

  public val listOfNullableEAdapter: JsonAdapter<List<CompositeTextPart>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompositeTextPart::class.java), emptySet(), "title")

  public val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java, emptySet(),
      "footer")

  public override fun fromJson(reader: JsonReader): ScannerView {
    // Errors are collected and reported together after the whole object was read.
    var errors: Set<JsonDataException> = emptySet()
    var title: List<CompositeTextPart>? = null
    var footer: Button? = null

    // Distinguishes an explicit title null, already reported as unexpectedNull, from an absent
    // title, which is reported as missingProperty after the loop.
    var titleWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An empty array is accepted as a title; only JSON null or absence is an error.
          val value_ = listOfNullableEAdapter.fromJson(reader)
          if (value_ == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader)
            titleWasNull = true
          } else {
            title = value_
          }
        }
        // footer may be null or absent without error.
        1 -> footer = nullableButtonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // title!! holds because a null title would have produced an error and thrown above.
    return ScannerView(
        title = title!!,
        footer = footer
    )
  }

  public override fun toJson(writer: JsonWriter, value: ScannerView?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    listOfNullableEAdapter.toJson(writer, value.title)
    writer.name("footer")
    nullableButtonAdapter.toJson(writer, value.footer)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PickingItemScannerFlow.ScannerView)"
}
