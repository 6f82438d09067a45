/*
 * Reads and writes the JSON object for PickingItemPackagesListFlow.PackagesListView through four
 * adapters taken from Moshi at construction. Every property is optional: fromJson leaves absent
 * keys as null, skips unknown keys, and never raises an error of its own for missing data. toJson
 * writes all six keys in the order of its name table.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PickingItemPackagesListFlow_PackagesListViewJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PickingItemPackagesListFlow.PackagesListView>() {

  /**
   * Each index matches a when branch in fromJson, so the two lists must be reordered together.
   */
  val options: JsonReader.Options = JsonReader.Options.of("title", "subtitle",
      "pickedAmountInformation", "validationMessages", "addPackagesButton", "footer")

  /**
   * Shared by title and subtitle, since both hold an IDSTextEntity.
   */
  val nullableIDSTextEntityAdapter: JsonAdapter<IDSTextEntity?> =
      moshi.adapter(IDSTextEntity::class.java, emptySet(), "title")

  val nullablePickedAmountInformationAdapter: JsonAdapter<PickingItemPackagesListFlow.PickedAmountInformation?>
      = moshi.adapter(PickingItemPackagesListFlow.PickedAmountInformation::class.java, emptySet(),
        "pickedAmountInformation")

  val nullableValidationMessagesAdapter: JsonAdapter<PickingItemPackagesListFlow.ValidationMessages?>
      = moshi.adapter(PickingItemPackagesListFlow.ValidationMessages::class.java, emptySet(),
        "validationMessages")

  /**
   * Shared by addPackagesButton and footer, since both hold a Button.
   */
  val nullableButtonAdapter: JsonAdapter<Button?> =
      moshi.adapter(Button::class.java, emptySet(), "addPackagesButton")

  override fun fromJson(reader: JsonReader): PickingItemPackagesListFlow.PackagesListView {
    var title: IDSTextEntity? = null
    var subtitle: IDSTextEntity? = null
    var pickedAmountInformation: PickingItemPackagesListFlow.PickedAmountInformation? = null
    var validationMessages: PickingItemPackagesListFlow.ValidationMessages? = null
    var addPackagesButton: Button? = null
    var footer: Button? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key keeps its last value, because each branch simply overwrites the local
      // variable.
      when (reader.selectName(options)) {
        0 -> title = nullableIDSTextEntityAdapter.fromJson(reader)
        1 -> subtitle = nullableIDSTextEntityAdapter.fromJson(reader)
        2 -> pickedAmountInformation = nullablePickedAmountInformationAdapter.fromJson(reader)
        3 -> validationMessages = nullableValidationMessagesAdapter.fromJson(reader)
        4 -> addPackagesButton = nullableButtonAdapter.fromJson(reader)
        5 -> footer = nullableButtonAdapter.fromJson(reader)
        -1 -> {
          // selectName leaves an unknown name unconsumed, so it is skipped here and then its
          // value, whatever its shape.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Built from whatever was read, so an empty object {} yields a view whose six properties are
    // all null.
    return PickingItemPackagesListFlow.PackagesListView(
      title = title,
      subtitle = subtitle,
      pickedAmountInformation = pickedAmountInformation,
      validationMessages = validationMessages,
      addPackagesButton = addPackagesButton,
      footer = footer
    )
  }

  override fun toJson(writer: JsonWriter, value: PickingItemPackagesListFlow.PackagesListView?) {
    // Only a non-null view is written; null has to be handled by a nullSafe() wrapper.
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableIDSTextEntityAdapter.toJson(writer, value.title)
    writer.name("subtitle")
    nullableIDSTextEntityAdapter.toJson(writer, value.subtitle)
    writer.name("pickedAmountInformation")
    nullablePickedAmountInformationAdapter.toJson(writer, value.pickedAmountInformation)
    writer.name("validationMessages")
    nullableValidationMessagesAdapter.toJson(writer, value.validationMessages)
    writer.name("addPackagesButton")
    nullableButtonAdapter.toJson(writer, value.addPackagesButton)
    writer.name("footer")
    nullableButtonAdapter.toJson(writer, value.footer)
    writer.endObject()
  }

  /**
   * 77 is only the initial capacity; the result,
   * GeneratedJsonAdapter(PickingItemPackagesListFlow.PackagesListView), has 66 characters.
   */
  override fun toString(): String = buildString(77) {
      append("GeneratedJsonAdapter(").append("PickingItemPackagesListFlow.PackagesListView")
      .append(')') }
}
