/*
 * Reads and writes FullscreenMessageActions with Moshi's streaming API. It matches the two
 * snake_case keys by index and hands each button to one shared CTAButton adapter.
 */
package com.instacart.shopper.fullscreen_takeover

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FullscreenMessageActionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FullscreenMessageActions>() {
  /**
   * The order here sets the indexes selectName returns: 0 for primary_button, 1 for
   * secondary_button.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("primary_button",
      "secondary_button")

  /**
   * One adapter instance serves both buttons.
   */
  private val nullableCTAButtonAdapter: JsonAdapter<CTAButton?> =
      moshi.adapter(CTAButton::class.java, emptySet(), "primaryButton")

  override fun fromJson(reader: JsonReader): FullscreenMessageActions {
    // Keys missing from the JSON leave these null, and a repeated key keeps its last value.
    var primaryButton: CTAButton? = null
    var secondaryButton: CTAButton? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> primaryButton = nullableCTAButtonAdapter.fromJson(reader)
        1 -> secondaryButton = nullableCTAButtonAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unread, so both the name and its value must be
          // consumed before the next hasNext.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FullscreenMessageActions(
        primaryButton = primaryButton,
        secondaryButton = secondaryButton
    )
  }

  override fun toJson(writer: JsonWriter, value: FullscreenMessageActions?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Both keys are always written, in fixed order, even when a button is null.
    writer.name("primary_button")
    nullableCTAButtonAdapter.toJson(writer, value.primaryButton)
    writer.name("secondary_button")
    nullableCTAButtonAdapter.toJson(writer, value.secondaryButton)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FullscreenMessageActions)"
}
