/*
 * Converts PrimaryAction to and from a JSON object with "title" and "url" keys. fromJson reads the
 * keys in any order and skips unknown ones. It requires a non-null title and collects title
 * problems into one JsonDataException. Only the optional url clears a bit in the mask. toJson
 * always writes both keys, with url written as null when it is absent.
 */
package com.instacart.shopper.health_care_subsidy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

@Suppress("unused", "DEPRECATION")
internal class PrimaryActionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PrimaryAction>() {

    /**
     * The index of each name here is the branch number that selectName returns in fromJson.
     */
    private val options = JsonReader.Options.of(
        "title",
        "url",
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    override fun toString(): String = "GeneratedJsonAdapter(PrimaryAction)"

    override fun fromJson(reader: JsonReader): PrimaryAction {
        var title: String? = null
        var url: String? = null
        // Only bit 1 is used: it is cleared when a url key is read, even when its value is null.
        var mask0 = 0xffffffff.toInt()
        // Set when "title" was present but null, so it is not reported twice
        var titleWasNull = false

        var missingField: MutableSet<String> = mutableSetOf()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    val resolved = stringAdapter.fromJson(reader)
                    // A title present as JSON null is marked so the absence check below does not
                    // add a second message for it.
                    if (resolved == null) {
                        missingField.add(Util.unexpectedNull("title", "title", reader).message.orEmpty())
                        titleWasNull = true
                    } else {
                        title = resolved
                    }
                }

                1 -> {
                    url = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()

        // Example: {"url":"u"} has no title, so it fails with a single missing-property message.
        if (!titleWasNull && title == null) {
            missingField.add(Util.missingProperty("title", "title", reader).message.orEmpty())
        }
        if (missingField.isNotEmpty()) {
            throw JsonDataException(missingField.joinToString("\n"))
        }

        // 0xfffffffd means the url key was present; otherwise url falls back to null, which gives
        // the same result as a url key holding null.
        if (mask0 == 0xfffffffd.toInt()) {
            return PrimaryAction(
                title!!,
                url,
            )
        }

        return PrimaryAction(
        title = title!!,
            url = if ((mask0 and 2) == 0) url else null,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PrimaryAction?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }
}
