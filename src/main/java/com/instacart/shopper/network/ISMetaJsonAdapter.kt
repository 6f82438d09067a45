/*
 * Converts ISMeta to and from JSON with Moshi, mapping the snake_case keys to its six properties.
 * Reading walks the object key by key and clears one bit in a mask for each property found; if all
 * six were present the normal constructor is called, otherwise a reflective constructor that takes
 * the mask fills the missing ones with ISMeta's defaults. Writing emits the six properties in a
 * fixed order.
 */
package com.instacart.shopper.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class ISMetaJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ISMeta>() {
    /**
     * The position of each name here is the case number selectName returns in fromJson, so
     * reordering the list breaks the mapping.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "error_type",
            "error_title", "error_message", "errors", "notice")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "code")

    /**
     * One String adapter serves errorType, errorTitle, errorMessage and notice.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "errorType")

    private val nullableListOfNullableEAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "errors")

    // Constructor that applies the default values for the properties missing from the JSON
    @Volatile
    private var constructorRef: Constructor<ISMeta>? = null

    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("ISMeta").append(')')
    }

    override fun fromJson(reader: JsonReader): ISMeta {
        val problems: Set<String> = emptySet()

        var code: Int? = 0

        var errorType: String? = ""

        var errorTitle: String? = ""

        var errorMessage: String? = ""

        var errors: List<String>? = emptyList()

        var notice: String? = null

        // All bits start set; each key found clears its own bit, from 0x1 for code up to 0x20 for
        // notice, so a bit still set marks a property to default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated key overwrites the earlier value and clears the same bit again,
                    // so the last occurrence wins.
                    code = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0001.inv()
                }

                1 -> {
                    errorType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0002.inv()
                }

                2 -> {
                    errorTitle = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0004.inv()
                }

                3 -> {
                    errorMessage = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0008.inv()
                }

                4 -> {
                    errors = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0010.inv()
                }

                5 -> {
                    notice = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x0020.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are consumed with their whole value, nested objects included,
                    // so reading continues with the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (problems.isNotEmpty()) {
            throw JsonDataException(problems.joinToString("\n"))
        }
        // Clearing all six low bits of -1 leaves 0xffffffc0, meaning every key was present.
        // Example: JSON with only code and notice leaves mask0 at 0xffffffde, so the else branch
        // runs and bits 0x2 to 0x10 make the constructor use the defaults for errorType,
        // errorTitle, errorMessage and errors.
        return if (mask0 == 0xffffffc0.toInt()) {
            @Suppress("UNCHECKED_CAST")
            ISMeta(
                code = code,
                errorType = errorType,
                errorTitle = errorTitle,
                errorMessage = errorMessage,
                errors = errors,
                notice = notice
            )
        } else {
            // Found once by reflection and cached; the extra Int and marker parameters belong to
            // Kotlin's default-argument constructor, which reads the mask to decide which
            // arguments to replace with defaults.
            val localConstructor: Constructor<ISMeta> = this.constructorRef ?:
                    ISMeta::class.java.getDeclaredConstructor(Int::class.javaObjectType,
                    String::class.java, String::class.java, String::class.java,
                    List::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                code,
                errorType,
                errorTitle,
                errorMessage,
                errors,
                notice,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ISMeta?) {
        if (value == null) {
            // A null value is rejected here rather than written as JSON null.
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("code")
        nullableIntAdapter.toJson(writer, value.code)

        writer.name("error_type")
        nullableStringAdapter.toJson(writer, value.errorType)

        writer.name("error_title")
        nullableStringAdapter.toJson(writer, value.errorTitle)

        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value.errorMessage)

        writer.name("errors")
        nullableListOfNullableEAdapter.toJson(writer, value.errors)

        writer.name("notice")
        nullableStringAdapter.toJson(writer, value.notice)

        writer.endObject()
    }
}
