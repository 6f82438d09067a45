/*
 * Converts ISDebitCard to and from a JSON object with Moshi. fromJson reads keys in any order and
 * skips unknown ones. It tracks which optional keys appeared in a bitmask, and for the required
 * brand and valid it tracks whether each was null or absent. All such problems are joined into one
 * JsonDataException once the object ends. Otherwise the card is built, with each absent optional
 * key replaced by its declared default. toJson names all seven keys in declaration order through
 * the same cached adapters.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ISDebitCardJsonAdapter(moshi: Moshi) :
        JsonAdapter<ISDebitCard>(){
    /**
     * Indexes 0 to 6 returned by selectName follow this key order, and so do the mask bits cleared
     * in fromJson.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id", "brand", "message",
            "name", "fee_text", "valid", "selected")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "id")

    val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "brand")

    val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "valid")

    val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "selected")

    override fun fromJson(reader: JsonReader): ISDebitCard {
        var id: String? = null
        var brand: String? = null
        var message: String? = null
        var name: String? = null
        var feeText: String? = null
        var valid: Boolean? = null
        var selected: Boolean? = null
        // Set once a null was already reported for the property, so it is not reported as missing too
        var brandWasNull = false
        var validWasNull = false
        // Only bits 0, 2, 3, 4 and 6 are ever cleared, one for each optional key. brand and valid
        // get no bit because they have no default; their own variables and flags track them
        // instead.
        var mask0 = -1
        var _missingProperties = emptySet<String?>()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A null brand keeps whatever value was read before, sets brandWasNull and adds an
                // unexpected-null message, so the throw below still fires.
                1 -> brand = stringAdapter.fromJson(reader) ?: run {
                    _missingProperties = _missingProperties + Util.unexpectedNull("brand", "brand", reader).message
                    brandWasNull = true
                    brand
                }
                2 -> {
                    message = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    feeText = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                // Works the same way as brand: a null keeps the earlier value, sets validWasNull
                // and records the error.
                5 -> valid = booleanAdapter.fromJson(reader) ?: run {
                    _missingProperties = _missingProperties + Util.unexpectedNull("valid", "valid", reader).message
                    validWasNull = true
                    valid
                }
                6 -> {
                    selected = nullableBooleanAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null with the flag unset, so it gets a
        // missing-property message instead of a second null message.
        if (!brandWasNull && brand == null) {
            _missingProperties = _missingProperties + Util.missingProperty("brand", "brand", reader).message
        }
        if (!validWasNull && valid == null) {
            _missingProperties = _missingProperties + Util.missingProperty("valid", "valid", reader).message
        }
        if (_missingProperties.size != 0) {
            throw JsonDataException(_missingProperties.joinToString("\n"))
        }
        // 0xffffffa2 is -1 with bits 0, 2, 3, 4 and 6 cleared, meaning every optional key was
        // seen; bits 1 and 5 stay set because brand and valid never clear them.
        return if (mask0 == 0xffffffa2.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ISDebitCard(
                    id,
                    brand!!,
                    message,
                    name,
                    feeText,
                    valid!!,
                    selected
            )
        } else {
            // Absent parameters take their default values
            ISDebitCard(
                    if ((mask0 and 0x1) != 0) null else id,
                    brand!!,
                    if ((mask0 and 0x4) != 0) null else message,
                    if ((mask0 and 0x8) != 0) null else name,
                    if ((mask0 and 0x10) != 0) null else feeText,
                    valid!!,
                    if ((mask0 and 0x40) != 0) false else selected
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ISDebitCard?) {
        // Rejects a null card instead of writing JSON null; nullSafe() is the wrapper to use for
        // nullable output.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("brand")
        stringAdapter.toJson(writer, value.brand)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("fee_text")
        nullableStringAdapter.toJson(writer, value.feeText)
        writer.name("valid")
        booleanAdapter.toJson(writer, value.valid)
        writer.name("selected")
        nullableBooleanAdapter.toJson(writer, value.selected)
        writer.endObject()
    }

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("ISDebitCard").append(')')
    }
}
