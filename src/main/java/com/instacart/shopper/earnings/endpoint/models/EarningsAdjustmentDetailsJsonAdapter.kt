/*
 * Converts a JSON object into an EarningsAdjustmentDetails and back, handing each field to a child
 * adapter that Moshi resolves when the adapter is constructed. fromJson walks the object once and
 * matches keys against a fixed option table. It gathers null or missing required fields as errors
 * and clears a bit in mask0 for each tracked key it sees. Once the object closes, it throws every
 * gathered error together, then chooses a constructor call by comparing mask0 with the all-present
 * pattern. toJson writes the six keys in a fixed order.
 */
package com.instacart.shopper.earnings.endpoint.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class EarningsAdjustmentDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EarningsAdjustmentDetails>() {

    /**
     * The order of these keys fixes the index that selectName returns, 0 for value through 5 for
     * calculation, and the when branches below depend on that numbering.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value", "description",
            "progress_bar", "receipt_line_items", "calculation_description", "calculation")

    public override fun fromJson(reader: JsonReader): EarningsAdjustmentDetails? {
        // Problems are gathered rather than thrown one at a time, so a payload with both value and
        // description null reports both in a single JsonDataException.
        var errors: Set<Throwable> = emptySet()
        var valueProperty: String? = null
        var description: String? = null
        var progressBar: EarningsAdjustmentProgressBar? = null
        var lineItems: List<List<ISEarningsLineItem>>? = null
        var calculationDescription: ISEarningsTooltip? = null
        // Set only when calculation_description is present but null; that case already carries an
        // unexpectedNull error, so the flag stops a second, missingProperty error after the loop.
        var calculationDescriptionSet = false
        var calculation: Calculation? = null
        // Starts with every bit set; bits 0 to 3 and bit 5 track value, description, progress_bar,
        // receipt_line_items and calculation, and a cleared bit means the key appeared.
        // calculation_description has no bit, so bit 4 stays set.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            // A name that is not in options yields -1 and its value is skipped, so extra fields in
            // the payload are ignored.
            when (reader.selectName(options)) {
                0 -> {
                    valueProperty = stringAdapter.fromJson(reader)
                    if (valueProperty == null) {
                        errors = errors + Util.unexpectedNull("value_", "value", reader)
                    }
                    // The bit is cleared even when the value was null, so the key counts as seen;
                    // the recorded error still makes the parse fail.
                    mask0 = mask0 and 0x00000001.inv()
                }
                1 -> {
                    description = stringAdapter.fromJson(reader)
                    if (description == null) {
                        errors = errors + Util.unexpectedNull("description", "description", reader)
                    }
                    mask0 = mask0 and 0x00000002.inv()
                }
                2 -> {
                    progressBar = nullableEarningsAdjustmentProgressBarAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    lineItems = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000008.inv()
                }
                4 -> {
                    // This required field has no mask bit; its presence is checked through
                    // calculationDescriptionSet and the null test after the loop.
                    calculationDescription = iSEarningsTooltipAdapter.fromJson(reader)
                    if (calculationDescription == null) {
                        errors = errors + Util.unexpectedNull("calculationDescription",
                                "calculation_description", reader)
                        calculationDescriptionSet = true
                    }
                }
                5 -> {
                    calculation = nullableCalculationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x00000020.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A null value with the flag unset here means the key never appeared at all.
        if (!calculationDescriptionSet && calculationDescription == null) {
            errors = errors + Util.missingProperty("calculationDescription",
                    "calculation_description", reader)
        }
        // The throw comes after endObject, so the reader has consumed the whole object even when
        // parsing fails.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffffd0 is -1 with bits 0, 1, 2, 3 and 5 cleared, so all five tracked keys were
        // present. Otherwise the second call fills in a default for each key whose bit is still
        // set: if only calculation was absent, mask0 ends at 0xfffffff0, bit 5 is still set, and
        // calculation becomes null while the other fields come from the JSON.
        if (mask0 == 0xffffffd0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return EarningsAdjustmentDetails(
                valueProperty as String,
                description as String,
                progressBar,
                lineItems,
                calculationDescription as ISEarningsTooltip,
                calculation)
        }
        // Properties missing from the JSON take their default values
        return EarningsAdjustmentDetails(
                if ((mask0 and 0x00000001) != 0) "" else valueProperty as String,
                if ((mask0 and 0x00000002) != 0) "" else description as String,
                if ((mask0 and 0x00000004) != 0) null else progressBar,
                if ((mask0 and 0x00000008) != 0) null else lineItems,
                calculationDescription as ISEarningsTooltip,
                if ((mask0 and 0x00000020) != 0) null else calculation)
    }

    /**
     * These adapters are resolved once, in declaration order, while the adapter is constructed,
     * then reused for every read and write; this one serves both value and description. The last
     * argument names the property in Moshi's lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet(),
            "value")
    private val nullableEarningsAdjustmentProgressBarAdapter:
            JsonAdapter<EarningsAdjustmentProgressBar?> =
            moshi.adapter<EarningsAdjustmentProgressBar?>(EarningsAdjustmentProgressBar::class.java,
            kotlin.collections.emptySet(), "progressBar")
    /**
     * Builds the nested List<List<ISEarningsLineItem>> type with Types.newParameterizedType, so
     * Moshi applies the element adapter at both list levels.
     */
    private val nullableListOfNullableEAdapter: JsonAdapter<List<List<ISEarningsLineItem>>?> =
            moshi.adapter<List<List<ISEarningsLineItem>>?>(Types.newParameterizedType(MutableList::class.java,
            Types.newParameterizedType(MutableList::class.java, ISEarningsLineItem::class.java)),
            kotlin.collections.emptySet(), "lineItems")
    private val iSEarningsTooltipAdapter: JsonAdapter<ISEarningsTooltip> =
            moshi.adapter<ISEarningsTooltip>(ISEarningsTooltip::class.java, kotlin.collections.emptySet(),
            "calculationDescription")
    private val nullableCalculationAdapter: JsonAdapter<Calculation?> =
            moshi.adapter<Calculation?>(Calculation::class.java, kotlin.collections.emptySet(),
            "calculation")

    /**
     * A null root is rejected rather than written; every key is written in option order, including
     * keys whose value is null.
     */
    public override fun toJson(writer: JsonWriter, value: EarningsAdjustmentDetails?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.value)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("progress_bar")
        nullableEarningsAdjustmentProgressBarAdapter.toJson(writer, value.progressBar)
        writer.name("receipt_line_items")
        nullableListOfNullableEAdapter.toJson(writer, value.lineItems)
        writer.name("calculation_description")
        iSEarningsTooltipAdapter.toJson(writer, value.calculationDescription)
        writer.name("calculation")
        nullableCalculationAdapter.toJson(writer, value.calculation)
        writer.endObject()
    }

    /**
     * 54 is only the starting capacity of the builder; the result reads
     * GeneratedJsonAdapter(EarningsAdjustmentDetails).
     */
    public override fun toString(): String = buildString(54) {
            append("GeneratedJsonAdapter(").append("EarningsAdjustmentDetails").append(')')
        }
}
