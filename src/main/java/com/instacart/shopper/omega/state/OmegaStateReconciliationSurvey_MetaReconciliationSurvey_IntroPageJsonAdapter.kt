/*
 * Reads and writes IntroPage JSON objects whose title, description and image are all required
 * non-null strings. fromJson reads each key through one shared string adapter and records a
 * present null as an error plus a flag. After the object ends, it reports each key that never
 * appeared as missing. All errors are thrown together, so only a fully valid object reaches the
 * constructor.
 */
package com.instacart.shopper.omega.state

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class OmegaStateReconciliationSurvey_MetaReconciliationSurvey_IntroPageJsonAdapter(moshi: Moshi) :
    JsonAdapter<OmegaStateReconciliationSurvey.MetaReconciliationSurvey.IntroPage>() {
  /**
   * The indexes 0 to 2 from selectName follow this key order and must match the when branches
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description", "image")

  /**
   * This one adapter instance is reused for all three string properties.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  public override fun fromJson(reader: JsonReader):
      OmegaStateReconciliationSurvey.MetaReconciliationSurvey.IntroPage {
    var errors: Set<Throwable> = emptySet()
    var title: String? = null
    var description: String? = null
    var image: String? = null
    // Set when a property was present but null, so it is not also reported as missing.
    var titleWasNull = false
    var descriptionWasNull = false
    var imageWasNull = false
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            // Reading continues after a null, so later problems land in the same exception.
            errors = errors + Util.unexpectedNull("title", "title", reader)
            titleWasNull = true
          } else {
            title = value
          }
        }
        1 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("description", "description", reader)
            descriptionWasNull = true
          } else {
            description = value
          }
        }
        2 -> {
          val value = stringAdapter.fromJson(reader)
          if (value == null) {
            errors = errors + Util.unexpectedNull("image", "image", reader)
            imageWasNull = true
          } else {
            image = value
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"title": null, "description": "d"} produces an unexpected-null error for title and
    // a missing-property error for image, so two messages are thrown. Without titleWasNull, title
    // would also be reported missing.
    if (!titleWasNull && title == null) {
      errors = errors + Util.missingProperty("title", "title", reader)
    }
    if (!descriptionWasNull && description == null) {
      errors = errors + Util.missingProperty("description", "description", reader)
    }
    if (!imageWasNull && image == null) {
      errors = errors + Util.missingProperty("image", "image", reader)
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The !! calls cannot fail, because each property is non-null here or an error has already
    // been thrown.
    return OmegaStateReconciliationSurvey.MetaReconciliationSurvey.IntroPage(
        title = title!!,
        description = description!!,
        image = image!!
    )
  }

  public override fun toJson(writer: JsonWriter,
      introPage: OmegaStateReconciliationSurvey.MetaReconciliationSurvey.IntroPage?): Unit {
    if (introPage == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The three keys are always written in the same order, since none of them can be null on an
    // IntroPage.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, introPage.title)
    writer.name("description")
    stringAdapter.toJson(writer, introPage.description)
    writer.name("image")
    stringAdapter.toJson(writer, introPage.image)
    writer.endObject()
  }

  public override fun toString(): String = buildString(90) {
      append("GeneratedJsonAdapter(").append("OmegaStateReconciliationSurvey.MetaReconciliationSurvey.IntroPage").append(')') }
}
