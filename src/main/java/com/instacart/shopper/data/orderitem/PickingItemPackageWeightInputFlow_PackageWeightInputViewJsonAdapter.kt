/*
 * Converts PackageWeightInputView to and from a JSON object with "title", "headerTitle",
 * "headerSubtitle" and "footer". Only "title" is required, and it must be a non-null list of
 * CompositeTextPart. The two header fields share one nullable IDSTextEntity adapter, and "footer"
 * uses a nullable Button adapter. fromJson fills local variables while scanning the object,
 * reports every problem at once in one JsonDataException, then builds the view. toJson writes all
 * four keys in the declared order.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class PickingItemPackageWeightInputFlow_PackageWeightInputViewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickingItemPackageWeightInputFlow.PackageWeightInputView>() {
  /**
   * selectName returns 0 to 3 following this order, and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "headerTitle",
      "headerSubtitle", "footer")
 
  private val listOfNullableEAdapter: JsonAdapter<List<CompositeTextPart>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CompositeTextPart::class.java),
      emptySet(), "title")
 
  /**
   * Both headerTitle and headerSubtitle are read and written with this one adapter.
   */
  private val nullableIDSTextEntityAdapter: JsonAdapter<IDSTextEntity?> =
      moshi.adapter(IDSTextEntity::class.java, emptySet(), "headerTitle")
 
  private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java,
      emptySet(), "footer")
 
  override fun toString(): String =
      "GeneratedJsonAdapter(PickingItemPackageWeightInputFlow.PackageWeightInputView)"
 
  override fun fromJson(reader: JsonReader): PickingItemPackageWeightInputFlow.PackageWeightInputView {
    // All problems are collected and reported together
    var errors: Set<Throwable> = emptySet()
    var title: List<CompositeTextPart>? = null
    var title_Set = false
    var headerTitle: IDSTextEntity? = null
    var headerSubtitle: IDSTextEntity? = null
    var footer: Button? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = listOfNullableEAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("title", "title", reader)
            // For {"title": null} this records an unexpected-null error and sets the flag, so the
            // check after the loop skips the missing-property error and exactly one message is
            // thrown.
            title_Set = true
          } else {
            title = value
          }
        }
        1 -> headerTitle = nullableIDSTextEntityAdapter.fromJson(reader)
        2 -> headerSubtitle = nullableIDSTextEntityAdapter.fromJson(reader)
        3 -> footer = nullableButtonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object yields only this error, since the other three fields default to null.
    if (title == null && !title_Set) {
      errors = errors + Util.missingProperty("title", "title", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return PickingItemPackageWeightInputFlow.PackageWeightInputView(
    title = title!!,
    headerTitle = headerTitle,
    headerSubtitle = headerSubtitle,
    footer = footer
    )
  }

  override fun toJson(writer: JsonWriter,
      value: PickingItemPackageWeightInputFlow.PackageWeightInputView?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    listOfNullableEAdapter.toJson(writer, value.title)
    writer.name("headerTitle")
    nullableIDSTextEntityAdapter.toJson(writer, value.headerTitle)
    writer.name("headerSubtitle")
    nullableIDSTextEntityAdapter.toJson(writer, value.headerSubtitle)
    writer.name("footer")
    nullableButtonAdapter.toJson(writer, value.footer)
    writer.endObject()
  }
}
