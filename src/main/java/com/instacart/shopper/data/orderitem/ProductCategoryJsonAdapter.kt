/*
 * Converts ProductCategory to and from a JSON object with twelve snake_case keys. fromJson matches
 * each key by its index in options, reads the value with one of two adapters taken once from the
 * Moshi instance, records in a bit mask which keys appeared, and then builds the object. toJson
 * writes all twelve keys back in the same order, reusing the same two adapters.
 */
package com.instacart.shopper.data.orderitem

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductCategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductCategory>() {
    /**
     * selectName returns a key's position in this list, and the when branches in fromJson map
     * positions 0 to 11 to fields, so adding or reordering keys means updating both places.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("l1_category",
            "l1_category_id", "l2_category", "l2_category_id", "l3_category", "l3_category_id",
            "l4_category", "l4_category_id", "l5_category", "l5_category_id", "l6_category",
            "l6_category_id")

    /**
     * One nullable String adapter, fetched once, serves all six name fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "l1Category")

    /**
     * javaObjectType requests the boxed java.lang.Long so that values map to a nullable Long; this
     * single adapter serves all six id fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "l1CategoryId")

    /**
     * Keys may arrive in any order. A repeated key keeps its last value, and an absent key leaves
     * its field null.
     */
    override fun fromJson(reader: JsonReader): ProductCategory? {
        val errors = emptySet<String>()
        var l1Category: String? = null
        var l1CategoryId: Long? = null
        var l2Category: String? = null
        var l2CategoryId: Long? = null
        var l3Category: String? = null
        var l3CategoryId: Long? = null
        var l4Category: String? = null
        var l4CategoryId: Long? = null
        var l5Category: String? = null
        var l5CategoryId: Long? = null
        var l6Category: String? = null
        var l6CategoryId: Long? = null
        reader.beginObject()
        // mask0 starts with all 32 bits set, and reading key n clears bit n whether the value read
        // was null or not. For example, an object holding only l1_category and l2_category_id
        // clears bits 0 and 3, leaving 0xfffffff6.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    l1Category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    l1CategoryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    l2Category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    l2CategoryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    l3Category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    l3CategoryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    l4Category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> {
                    l4CategoryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffff7f.toInt()
                }
                8 -> {
                    l5Category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    l5CategoryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    l6Category = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    l6CategoryId = nullableLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                -1 -> {
                    // selectName gives -1 for a key not in options. Both the name and its value,
                    // even a nested object or array, are skipped so the reader lands on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for whatever parses
        // the enclosing JSON.
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffff000 means the low 12 bits are all cleared, so every one of the twelve keys
        // appeared at least once. The example mask 0xfffffff6 takes the else branch, and both
        // branches pass the same twelve values.
        return if (mask0 == 0xfffff000.toInt()) {
            ProductCategory(
                l1Category = l1Category,
                l1CategoryId = l1CategoryId,
                l2Category = l2Category,
                l2CategoryId = l2CategoryId,
                l3Category = l3Category,
                l3CategoryId = l3CategoryId,
                l4Category = l4Category,
                l4CategoryId = l4CategoryId,
                l5Category = l5Category,
                l5CategoryId = l5CategoryId,
                l6Category = l6Category,
                l6CategoryId = l6CategoryId
            )
        } else {
            @Suppress("DEPRECATION")
            ProductCategory(
                l1Category = l1Category,
                l1CategoryId = l1CategoryId,
                l2Category = l2Category,
                l2CategoryId = l2CategoryId,
                l3Category = l3Category,
                l3CategoryId = l3CategoryId,
                l4Category = l4Category,
                l4CategoryId = l4CategoryId,
                l5Category = l5Category,
                l5CategoryId = l5CategoryId,
                l6Category = l6Category,
                l6CategoryId = l6CategoryId
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductCategory?) {
        // Nulls are refused here rather than written, so a nullable top-level value has to go
        // through a nullSafe() wrapper.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as options, each through its matching shared adapter,
        // so a round trip through fromJson keeps every field.
        writer.beginObject()
        writer.name("l1_category")
        nullableStringAdapter.toJson(writer, value.l1Category)
        writer.name("l1_category_id")
        nullableLongAdapter.toJson(writer, value.l1CategoryId)
        writer.name("l2_category")
        nullableStringAdapter.toJson(writer, value.l2Category)
        writer.name("l2_category_id")
        nullableLongAdapter.toJson(writer, value.l2CategoryId)
        writer.name("l3_category")
        nullableStringAdapter.toJson(writer, value.l3Category)
        writer.name("l3_category_id")
        nullableLongAdapter.toJson(writer, value.l3CategoryId)
        writer.name("l4_category")
        nullableStringAdapter.toJson(writer, value.l4Category)
        writer.name("l4_category_id")
        nullableLongAdapter.toJson(writer, value.l4CategoryId)
        writer.name("l5_category")
        nullableStringAdapter.toJson(writer, value.l5Category)
        writer.name("l5_category_id")
        nullableLongAdapter.toJson(writer, value.l5CategoryId)
        writer.name("l6_category")
        nullableStringAdapter.toJson(writer, value.l6Category)
        writer.name("l6_category_id")
        nullableLongAdapter.toJson(writer, value.l6CategoryId)
        writer.endObject()
    }

    /**
     * Returns the fixed text GeneratedJsonAdapter(ProductCategory); 39 is only the builder's
     * starting capacity.
     */
    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("ProductCategory").append(')') } }
