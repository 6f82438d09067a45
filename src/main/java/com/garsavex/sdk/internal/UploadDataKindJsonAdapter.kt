/*
 * Maps UploadDataKind to and from the lowercase JSON strings "images", "videos" and "blobs", and
 * passes JSON null through as null.
 */
package com.garsavex.sdk.internal

import com.squareup.moshi.JsonDataException as JsonDataException2
import com.squareup.moshi.JsonReader as JsonReader2
import com.squareup.moshi.JsonWriter as JsonWriter2
import java.io.IOException

internal class UploadDataKindJsonAdapter : NamedJsonAdapter2<UploadDataKind>("KotshiJsonAdapter(UploadDataKind)") {
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter2, value: UploadDataKind?) {
        when (value) {
            null -> {
                writer.nullValue()
            }
            UploadDataKind.IMAGES -> writer.value("images")
            UploadDataKind.VIDEOS -> writer.value("videos")
            UploadDataKind.BLOBS -> writer.value("blobs")
        }
    }

    /**
     * Indices 0 to 2 follow this order and must match the when branches in fromJson.
     */
    private val options: JsonReader2.Options = JsonReader2.Options.of("images", "videos", "blobs")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader2): UploadDataKind? {
        if (reader.peek() == JsonReader2.Token.NULL) {
            return reader.nextNull<UploadDataKind>()
        }
        // When no option matches, selectString returns -1 without consuming the value, so the else
        // branch can still read it with nextString for the message; matching is exact, so "Images"
        // fails.
        return when (reader.selectString(
            options
        )) {
            0 -> UploadDataKind.IMAGES
            1 -> UploadDataKind.VIDEOS
            2 -> UploadDataKind.BLOBS
            else -> throw JsonDataException2("Expected one of [images, videos, blobs] but was ${reader.nextString()} at path ${reader.path}")
        }
    }
}
