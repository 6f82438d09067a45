/*
 * Reads and writes ISInStoreBenefit as a JSON object with required string keys title and body,
 * using one String adapter from Moshi for both. fromJson walks the keys and records whether each
 * one was seen. It gathers errors for explicit nulls and absent keys into one set. Only after
 * endObject does it throw a JsonDataException joining them with newlines; otherwise it builds the
 * benefit.
 */
package com.telvaren.onboarding.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ISInStoreBenefitJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISInStoreBenefit>() {

  val options: JsonReader.Options = JsonReader.Options.of(
      "title",
      "body"
  )

  val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(),
      "title"
  )

  override fun fromJson(reader: JsonReader): ISInStoreBenefit {
    var errors = emptySet<String>()
    reader.beginObject()
    var title: String? = null
    // The Set flags mean the key appeared at all, even as null. An explicit null therefore yields
    // only an unexpected-null message and never a second missing-property one.
    var titleSet = false
    var body: String? = null
    var bodySet = false

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            val _exception = Util.unexpectedNull(
                "title",
                "title",
                reader
            )
            errors = errors + _exception.message!!
          } else {
            title = _result
          }
          titleSet = true
        }

        1 -> {
          val _result = stringAdapter.fromJson(reader)
          if (_result == null) {
            val _exception = Util.unexpectedNull(
                "body",
                "body",
                reader
            )
            errors = errors + _exception.message!!
          } else {
            body = _result
          }
          bodySet = true
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Worked case: {"body":"b"} leaves titleSet false and adds a missing title error.
    // {"title":null,"body":"b"} sets titleSet and has already added an unexpected-null error
    // instead. In both cases the throw below fires before title!! runs.
    if (!titleSet) {
      val _exception = Util.missingProperty("title", "title", reader)
      errors = errors + _exception.message!!
    }
    if (!bodySet) {
      val _exception = Util.missingProperty("body", "body", reader)
      errors = errors + _exception.message!!
    }
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    return ISInStoreBenefit(
      title = title!!,
      body = body!!
    )
  }

  override fun toJson(writer: JsonWriter, value: ISInStoreBenefit?) {
    if (value == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("body")
    stringAdapter.toJson(writer, value.body)
    writer.endObject()
  }

  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("ISInStoreBenefit").append(")")
  }
}
