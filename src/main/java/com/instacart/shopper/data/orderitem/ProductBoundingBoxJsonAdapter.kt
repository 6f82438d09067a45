/*
 * Converts a ProductBoundingBox to and from a JSON object with four required numeric keys: x, y,
 * width and height. One Long adapter serves all four. fromJson reads the keys in any order and
 * records each null or absent key as a message. It then throws all the messages together in one
 * JsonDataException. toJson writes the four keys in a fixed order and rejects a null box.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProductBoundingBoxJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBoundingBox>() {
    /**
     * Indices 0 to 3 here select the branches in fromJson, so changing this order means changing
     * those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "x",
        "y",
        "width",
        "height"
    )

    /**
     * One adapter instance reads and writes all four Long values, even though it is looked up
     * under the name x.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "x")

    override fun fromJson(reader: JsonReader): ProductBoundingBox {
        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        var x: Long? = null
        var y: Long? = null
        var width: Long? = null
        var height: Long? = null
        // Each flag marks a key seen with a null value, so the check after the loop does not also
        // report that key as missing.
        var x_IsSet = 0
        var y_IsSet = 0
        var width_IsSet = 0
        var height_IsSet = 0
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // All four branches have the same shape. A null result adds an unexpected-null
                // message, and any other value is stored. A repeated key overwrites the earlier
                // value.
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        x_IsSet = 1
                        missingProperty = missingProperty + Util.unexpectedNull("x", "x", reader).message.orEmpty()
                    } else {
                        x = value
                    }
                }
                1 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        y_IsSet = 1
                        missingProperty = missingProperty + Util.unexpectedNull("y", "y", reader).message.orEmpty()
                    } else {
                        y = value
                    }
                }
                2 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        width_IsSet = 1
                        missingProperty = missingProperty + Util.unexpectedNull("width", "width", reader).message.orEmpty()
                    } else {
                        width = value
                    }
                }
                3 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        height_IsSet = 1
                        missingProperty = missingProperty + Util.unexpectedNull("height", "height", reader).message.orEmpty()
                    } else {
                        height = value
                    }
                }
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"x": 1, "y": null} reports y as an unexpected null and width and height as
        // missing. That gives three lines in one exception.
        if (x == null && x_IsSet == 0) {
            missingProperty = missingProperty + Util.missingProperty("x", "x", reader).message.orEmpty()
        }
        if (y == null && y_IsSet == 0) {
            missingProperty = missingProperty + Util.missingProperty("y", "y", reader).message.orEmpty()
        }
        if (width == null && width_IsSet == 0) {
            missingProperty = missingProperty + Util.missingProperty("width", "width", reader).message.orEmpty()
        }
        if (height == null && height_IsSet == 0) {
            missingProperty = missingProperty + Util.missingProperty("height", "height", reader).message.orEmpty()
        }
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // Every !! holds because any null or missing field has already caused the throw above.
        return ProductBoundingBox(
            x!!, y!!, width!!, height!!)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProductBoundingBox)"
    }
    /**
     * Writes x, y, width and height in that order. A null box throws KotlinNullPointerException
     * unless the adapter is wrapped with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ProductBoundingBox?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            
            name("x")
            longAdapter.toJson(this, value.x)
            
            name("y")
            longAdapter.toJson(this, value.y)
            
            name("width")
            longAdapter.toJson(this, value.width)
            
            name("height")
            longAdapter.toJson(this, value.height)
            
            endObject()
        }
    }
}
