/*
 * Converts Button objects to and from JSON objects with the keys buttonTitle, buttonStyle,
 * buttonAction and analyticsEventName, using Moshi. fromJson accepts keys in any order and skips
 * unknown ones. It collects every null or missing required value into one error set, and throws a
 * single JsonDataException listing them all once the object is closed. buttonAction is optional,
 * and a bit mask records whether its key appeared, so the constructor default can apply when it
 * did not. toJson writes all four keys in a fixed order.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import kotlin.KotlinNullPointerException

class ButtonJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Button>() {

  /**
   * The key order fixes the indices that selectName returns in fromJson: 0 buttonTitle, 1
   * buttonStyle, 2 buttonAction, 3 analyticsEventName. Reordering these keys breaks the when
   * branches.
   */
  val options: JsonReader.Options = JsonReader.Options.of(
            "buttonTitle",
            "buttonStyle",
            "buttonAction",
            "analyticsEventName"
    )
  /**
   * This one string adapter serves both buttonTitle and analyticsEventName.
   */
  val stringAdapter: JsonAdapter<String> =
         moshi.adapter(String::class.java, emptySet(), "buttonTitle")
  val buttonStyleAdapter: JsonAdapter<ButtonStyle> =
         moshi.adapter(ButtonStyle::class.java, emptySet(), "buttonStyle")
  /**
   * The adapter is typed nullable, so a JSON null for buttonAction is accepted without an error,
   * unlike a null title or style.
   */
  val nullableButtonActionAdapter: JsonAdapter<ButtonAction?> =
         moshi.adapter(ButtonAction::class.java, emptySet(), "buttonAction")

  override fun toString(): String = "GeneratedJsonAdapter(Button)"

  override fun fromJson(reader: JsonReader): Button {
    // Errors are kept in a set, so identical messages collapse, and every problem is gathered
    // before anything is thrown.
    var errors: Set<String?> = emptySet()
    var buttonTitle: String? = null
    var buttonStyle: ButtonStyle? = null
    var buttonAction: ButtonAction? = null
    var analyticsEventName: String? = null
    // Bit 2 stands for buttonAction. The mask starts at -1 with all bits set, and reading that key
    // clears the bit, leaving 0xfffffffb (-5).
    var mask0 = -1
    // These flags record that a null was already reported, so the missing-property checks after
    // the loop do not report the same field a second time.
    var buttonTitleNull = false
    var buttonStyleNull = false
    var analyticsEventNameNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 for an unknown key. A repeated key is
      // read again and its later value overwrites the earlier one, but an error from an earlier
      // null stays in errors.
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // The problem is recorded rather than thrown, so reading continues and later problems
            // are reported too.
            errors = errors + Util.unexpectedNull("buttonTitle", "buttonTitle", reader).message
            buttonTitleNull = true
          } else {
            buttonTitle = value
          }
        }
        1 -> {
          val value = buttonStyleAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("buttonStyle", "buttonStyle", reader).message
            buttonStyleNull = true
          } else {
            buttonStyle = value
          }
        }
        2 -> {
          // The mask bit is cleared even when the value is JSON null, so an explicit null reaches
          // the constructor instead of its default.
          buttonAction = nullableButtonActionAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("analyticsEventName", "analyticsEventName", reader).message
            analyticsEventNameNull = true
          } else {
            analyticsEventName = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, which keeps
          // the reader in step with the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A property that was never read is reported as missing, unless a null was already reported for it
    if (!buttonTitleNull && buttonTitle == null) {
      errors = errors + Util.missingProperty("buttonTitle", "buttonTitle", reader).message
    }
    if (!buttonStyleNull && buttonStyle == null) {
      errors = errors + Util.missingProperty("buttonStyle", "buttonStyle", reader).message
    }
    if (!analyticsEventNameNull && analyticsEventName == null) {
      errors = errors + Util.missingProperty("analyticsEventName", "analyticsEventName", reader).message
    }
    // For example, {"buttonTitle": null} gives an unexpected-null message for buttonTitle plus
    // missing messages for buttonStyle and analyticsEventName, joined by newlines.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // Without a buttonAction in the JSON, the constructor default is used
    return if (mask0 == 0xfffffffb.toInt()) {
      // The non-null assertions cannot fail here, because a required field left unset has already
      // produced an error and a throw.
      Button(
          buttonTitle = buttonTitle!!,
          buttonStyle = buttonStyle!!,
          buttonAction = buttonAction,
          analyticsEventName = analyticsEventName!!
      )
    } else {
      Button(
          buttonTitle = buttonTitle!!,
          buttonStyle = buttonStyle!!,
          analyticsEventName = analyticsEventName!!
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: Button?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }

    // The keys are written in the same order as options, and fromJson reads this output back.
    writer.beginObject()
    writer.name("buttonTitle")
    stringAdapter.toJson(writer, value.buttonTitle)

    writer.name("buttonStyle")
    buttonStyleAdapter.toJson(writer, value.buttonStyle)

    writer.name("buttonAction")
    nullableButtonActionAdapter.toJson(writer, value.buttonAction)

    writer.name("analyticsEventName")
    stringAdapter.toJson(writer, value.analyticsEventName)

    writer.endObject()
  }
}
