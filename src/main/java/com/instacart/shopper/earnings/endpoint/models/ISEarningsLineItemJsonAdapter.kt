/*
 * Reads and writes ISEarningsLineItem as a JSON object with nine fixed keys. fromJson walks the
 * keys once and routes each to a typed adapter built in the constructor. It gathers null
 * violations into one error and records in a bit mask which keys were seen. When every key was
 * seen it calls the primary constructor; otherwise it passes the mask to the data class's defaults
 * constructor, which is looked up by reflection once and cached, so absent properties take their
 * declared defaults.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.KotlinNullPointerException

class ISEarningsLineItemJsonAdapter(moshi: Moshi) : JsonAdapter<ISEarningsLineItem>() {
    /**
     * selectName returns an index into this list, and the when branches and mask bits in fromJson
     * are numbered to match, so reordering these names means renumbering both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount_currency", "amount_cents", "description", "name", "value", "original_value", "tooltip", "tooltip_url", "style")
    /**
     * Shared by amountCurrency, description, name and value; the last argument is the property
     * name Moshi reports in errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "amountCurrency")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "amountCents")
    /**
     * Serves both originalValue and tooltipUrl, where a JSON null is stored as is instead of being
     * recorded as an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "originalValue")
    private val nullableISEarningsTooltipAdapter: JsonAdapter<ISEarningsTooltip?> = moshi.adapter(ISEarningsTooltip::class.java, emptySet(), "tooltip")
    private val iSEarningsLineItemStyleAdapter: JsonAdapter<ISEarningsLineItem.ISEarningsLineItemStyle> = moshi.adapter(ISEarningsLineItem.ISEarningsLineItemStyle::class.java, emptySet(), "style")

    // Cached defaults constructor, used when some properties are absent from the JSON
    @Volatile
    private var constructorRef: Constructor<ISEarningsLineItem>? = null

    /**
     * A null for a non-null property is recorded and reading continues, so one exception lists
     * every bad field once the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): ISEarningsLineItem {
        var errors: Set<String?> = emptySet()
        var amountCurrency: String? = null
        var amountCents = 0
        var description: String? = null
        var name: String? = null
        var value: String? = null
        var originalValue: String? = null
        var tooltip: ISEarningsTooltip? = null
        var tooltipUrl: String? = null
        var style: ISEarningsLineItem.ISEarningsLineItemStyle? = null
        // Starts with all bits set; branch n clears bit 1 shl n when its key appears, even if the
        // value was null, so a bit still set at the end means "use the default" for that
        // parameter.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped with their values, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("amountCurrency", "amount_currency", reader).message
                    } else {
                        amountCurrency = result
                    }
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    val result = intAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("amountCents", "amount_cents", reader).message
                    } else {
                        amountCents = result
                    }
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("description", "description", reader).message
                    } else {
                        description = result
                    }
                    mask0 = mask0 and 4.inv()
                }
                3 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("name", "name", reader).message
                    } else {
                        name = result
                    }
                    mask0 = mask0 and 8.inv()
                }
                4 -> {
                    val result = stringAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("value_", "value", reader).message
                    } else {
                        value = result
                    }
                    mask0 = mask0 and 16.inv()
                }
                5 -> {
                    // A JSON null is accepted here and still clears the bit, so an explicit null
                    // is passed on rather than replaced by the default.
                    originalValue = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 32.inv()
                }
                6 -> {
                    tooltip = nullableISEarningsTooltipAdapter.fromJson(reader)
                    mask0 = mask0 and 64.inv()
                }
                7 -> {
                    tooltipUrl = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 128.inv()
                }
                8 -> {
                    val result = iSEarningsLineItemStyleAdapter.fromJson(reader)
                    if (result == null) {
                        errors = errors + Util.unexpectedNull("style", "style", reader).message
                    } else {
                        style = result
                    }
                    mask0 = mask0 and 256.inv()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // All nine properties were present
        return if (mask0 == -512) {
            // -512 is -1 with its low nine bits cleared, which happens only when all nine keys
            // appeared; the !! calls hold because any of these keys that arrived as null has
            // already thrown above.
            ISEarningsLineItem(
                amountCurrency = amountCurrency!!,
                amountCents = amountCents,
                description = description!!,
                name = name!!,
                value = value!!,
                originalValue = originalValue,
                tooltip = tooltip,
                tooltipUrl = tooltipUrl,
                style = style!!
            )
        } else {
            // Matches the defaults constructor's signature: the nine property types, then an int
            // for the mask, then the DefaultConstructorMarker type.
            val parameterTypes = arrayOf(String::class.java, Integer.TYPE, String::class.java, String::class.java, String::class.java, String::class.java, ISEarningsTooltip::class.java, String::class.java, ISEarningsLineItem.ISEarningsLineItemStyle::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            val constructor = this.constructorRef
                    ?: ISEarningsLineItem::class.java.getDeclaredConstructor(*parameterTypes).also {
                        // Two threads may both find the cache empty and both look the constructor
                        // up; each stores an equivalent instance, and @Volatile makes the stored
                        // reference visible to other threads.
                        this.constructorRef = it
                        it.isAccessible = true
                    }
            // Example: an object that lacks only "style" leaves bit 256 set, so mask0 is -256 and
            // the constructor puts DEFAULT in place of the null style; the trailing null fills the
            // marker parameter.
            constructor.newInstance(amountCurrency, amountCents, description, name, value, originalValue, tooltip, tooltipUrl, style, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ISEarningsLineItem?) {
        // A null line item cannot be written; a caller that needs null output must wrap the
        // adapter with nullSafe.
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written each time, in the same order as the options list, even when its
        // value equals the default.
        writer.beginObject()
        writer.name("amount_currency")
        stringAdapter.toJson(writer, value.amountCurrency)
        writer.name("amount_cents")
        intAdapter.toJson(writer, value.amountCents)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("original_value")
        nullableStringAdapter.toJson(writer, value.originalValue)
        writer.name("tooltip")
        nullableISEarningsTooltipAdapter.toJson(writer, value.tooltip)
        writer.name("tooltip_url")
        nullableStringAdapter.toJson(writer, value.tooltipUrl)
        writer.name("style")
        iSEarningsLineItemStyleAdapter.toJson(writer, value.style)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISEarningsLineItem)"
    }
}
