/*
 * Reads and writes ISNpsSurveyResult as a JSON object with the keys score, comment and skip, using
 * Moshi's nullable Int, String and Boolean adapters. fromJson records in a bitmask which keys
 * appeared. When all three appeared, it calls the primary constructor. Otherwise it passes the
 * mask to the reflective default-args constructor, which is cached after the first lookup, so
 * absent keys take the class defaults. toJson writes all three keys every time, nulls included.
 */
package com.instacart.telvaren.v2.shoppersurvey.nps

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ISNpsSurveyResultJsonAdapter(moshi: Moshi) : JsonAdapter<ISNpsSurveyResult>() {
    /**
     * The key order here fixes the indexes that selectName returns: 0 for score, 1 for comment, 2
     * for skip.
     */
    @JvmField
    val options: JsonReader.Options = JsonReader.Options.of("score", "comment", "skip")

    @JvmField
    val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "score")
    @JvmField
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "comment")
    @JvmField
    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "skip")

    @Volatile
    private var constructorRef: Constructor<ISNpsSurveyResult>? = null

    override fun fromJson(reader: JsonReader): ISNpsSurveyResult {
        val errors: Set<String> = emptySet()
        var score: Int? = null
        var mComment: String? = null
        var skip: Boolean? = null
        // Every bit starts set, and reading key i clears bit i. A bit that is still set tells the
        // default-args constructor to use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    score = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    mComment = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    skip = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                -1 -> {
                    // Unknown keys are consumed and ignored, so extra server fields do not fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -8 has all bits set except the low three, meaning all three keys were read. For example,
        // JSON with only score leaves the mask at -2 and takes the reflective path.
        if (mask0 == -8) {
            return ISNpsSurveyResult(
                    score = score,
                    comment = mComment,
                    skip = skip
            )
        }
        // Fields missing from the JSON take the class defaults through its synthetic default-args constructor
        val localConstructor = constructorRef ?: ISNpsSurveyResult::class.java.getDeclaredConstructor(
                Int::class.javaObjectType, String::class.java, Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
        // The trailing null fills the constructor-marker parameter that the synthetic constructor
        // requires.
        return localConstructor.newInstance(score, mComment, skip, mask0, null)
    }
    override fun toJson(writer: JsonWriter, value: ISNpsSurveyResult?) {
        // A null value is rejected here; the nullSafe() wrapper handles null before this adapter
        // is reached.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("score")
        nullableIntAdapter.toJson(writer, value.score)
        writer.name("comment")
        nullableStringAdapter.toJson(writer, value.comment)
        writer.name("skip")
        nullableBooleanAdapter.toJson(writer, value.skip)
        writer.endObject()
    }
    override fun toString(): String = "GeneratedJsonAdapter(${"ISNpsSurveyResult"})"
}
