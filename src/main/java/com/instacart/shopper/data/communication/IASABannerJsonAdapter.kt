/*
 * Converts IASABanner to and from JSON objects with Moshi, passing each field to an adapter
 * obtained from the supplied Moshi instance. Writing rejects a null banner and emits timestamp
 * before title. Reading walks the object's keys and skips unknown ones. It gathers every null or
 * missing-field error into one set, so a single JsonDataException lists all the problems at once.
 */
package com.instacart.shopper.data.communication

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class IASABannerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IASABanner>() {

    /**
     * selectName returns 0 for timestamp, 1 for title and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("timestamp", "title")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "timestamp")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun toJson(writer: JsonWriter, value: IASABanner?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        val (timestamp, title) = value
        with(writer) {
            beginObject()
            name("timestamp")
            dateAdapter.toJson(writer, timestamp)
            name("title")
            stringAdapter.toJson(writer, title)
            endObject()
        }
    }

    override fun fromJson(reader: JsonReader): IASABanner? {
        // Error messages accumulate here instead of throwing at once; because this is a set,
        // identical messages collapse to one.
        var set = emptySet<String>()

        var timestamp: Date? = null
        var title: String? = null
        // Bit 1 of the first slot marks an explicit null timestamp, and bit 2 an explicit null
        // title.
        var intArray = IntArray(2) // flag array
        with(reader) {
            beginObject()
            while (hasNext()) {
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        val result = dateAdapter.fromJson(reader)
                        if (result == null) {
                            intArray[0] = intArray[0] or 1
                            set += Util.unexpectedNull("timestamp", "timestamp", reader).message.orEmpty()
                        } else {
                            timestamp = result
                        }
                    }
                    1 -> {
                        val result = stringAdapter.fromJson(reader)
                        if (result == null) {
                            intArray[0] = intArray[0] or 2
                            set += Util.unexpectedNull("title", "title", reader).message.orEmpty()
                        } else {
                            title = result
                        }
                    }
                }
            }
            endObject()
        }

        // A field already reported as explicitly null is not reported again as missing; for
        // example, {"title":null} yields an unexpected-null error for title and a missing-property
        // error for timestamp.
        if ((intArray[0] and 1) == 0 && timestamp === null) {
            set += Util.missingProperty("timestamp", "timestamp", reader).message.orEmpty()
        }
        if ((intArray[0] and 2) == 0 && title === null) {
            set += Util.missingProperty("title", "title", reader).message.orEmpty()
        }
        return if (set.isNotEmpty()) {
            throw JsonDataException(set.joinToString("\n"))
        } else {
            // Both fields are non-null here, because any null would have left an error in the set.
            IASABanner(timestamp!!, title!!)
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(IASABanner)"
}
