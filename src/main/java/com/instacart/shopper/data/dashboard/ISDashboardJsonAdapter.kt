/*
 * Reads and writes an ISDashboard, whose only field is the "batches" list of ISBatch decoded by a
 * nested list adapter. fromJson records in a one-bit mask whether "batches" was present. It uses
 * the plain constructor when the key was present and the defaults constructor when it was not.
 * toJson writes the list back under the same key.
 */
package com.instacart.shopper.data.dashboard

import com.instacart.shopper.data.batch.ISBatch
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ISDashboardJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISDashboard>() {

    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("batches")

    @JvmField
    val nullableListOfNullableEAdapter: JsonAdapter<List<ISBatch>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ISBatch::class.java), emptySet(), "batches"
    )

    override fun fromJson(reader: JsonReader): ISDashboard {
        val errors: Set<String> = emptySet()
        var batches: List<ISBatch>? = null
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Whatever this returns, null included, counts as present, so mask becomes -2
                    // (bit 0 cleared) and the constructor default is not used.
                    batches = nullableListOfNullableEAdapter.fromJson(reader)
                    mask = -2
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -2 means batches was read; a repeated key only overwrites batches and leaves mask at -2.
        if (mask == -2) {
            return ISDashboard(
                batches
            )
        }
        // "batches" was absent, so the defaults constructor supplies it.
        return ISDashboard::class.java.getDeclaredConstructor(
            List::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER
        ).newInstance(batches, mask, null)
    }

    /**
     * Writes only the batches key; a null argument throws instead of writing a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ISDashboard?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batches")
        nullableListOfNullableEAdapter.toJson(writer, value.batches)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ISDashboard)"
}
