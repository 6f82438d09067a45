/*
 * Reads and writes PartialReplacementIntroductionFlow as a JSON object through Moshi. Property
 * adapters are looked up once in the constructor. fromJson walks the object's keys and fills one
 * local per property, then checks afterwards that the four non-null properties were supplied.
 * Problems are gathered into a set rather than failing at the first one, and they are thrown
 * together as one JsonDataException only after the whole object has been consumed. toJson writes
 * the six properties in declaration order.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.data.text.CompositeTextPart
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.KotlinNullPointerException

class PartialReplacementIntroductionFlowJsonAdapter(moshi: Moshi) :
    JsonAdapter<PartialReplacementIntroductionFlow>() {
    /**
     * Indices 0 to 5 here select the branches in fromJson, so reordering this list without
     * renumbering those branches would send values into the wrong properties.
     */
    val options: JsonReader.Options = JsonReader.Options.of("title", "partialReplacementInformation",
        "quantityScoreMessage", "itemRow", "buttons", "analyticsEventName")

    /**
     * One adapter instance decodes both lists of CompositeTextPart, title and
     * partialReplacementInformation.
     */
    val listOfNullableEAdapter: JsonAdapter<List<CompositeTextPart>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CompositeTextPart::class.java),
            emptySet(), "title")

    /**
     * quantityScoreMessage and itemRow are optional: when absent or null they stay null and add no
     * error.
     */
    val nullablePickingItemWarningMessageAdapter: JsonAdapter<PickingItemWarningMessage?> =
        moshi.adapter(PickingItemWarningMessage::class.java, emptySet(), "quantityScoreMessage")

    val nullablePickingItemRowAdapter: JsonAdapter<PickingItemRow?> =
        moshi.adapter(PickingItemRow::class.java, emptySet(), "itemRow")

    val listOfNullableButtonAdapter: JsonAdapter<List<Button>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Button::class.java),
            emptySet(), "buttons")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "analyticsEventName")

    /**
     * Returns only when every required property holds a non-null value; otherwise it throws
     * JsonDataException, with each problem on its own line.
     */
    override fun fromJson(reader: JsonReader): PartialReplacementIntroductionFlow {
        var title: List<CompositeTextPart>? = null
        var partialReplacementInformation: List<CompositeTextPart>? = null
        var quantityScoreMessage: PickingItemWarningMessage? = null
        var itemRow: PickingItemRow? = null
        var buttons: List<Button>? = null
        var analyticsEventName: String? = null
        // Each added error builds a new set, because Set is read-only; collecting the errors lets
        // one exception list every bad property at once.
        var errors: Set<Throwable> = emptySet()
        // Set when a required property was present but explicitly null.
        var titleSetToNull = false
        var partialReplacementInformationSetToNull = false
        var buttonsSetToNull = false
        var analyticsEventNameSetToNull = false

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    // A JSON null for a required list is recorded as an error and flagged, so the
                    // check after endObject does not also report the property as missing.
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("title", "title", reader)
                        titleSetToNull = true
                    } else {
                        title = value
                    }
                }
                1 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("partialReplacementInformation",
                            "partialReplacementInformation", reader)
                        partialReplacementInformationSetToNull = true
                    } else {
                        partialReplacementInformation = value
                    }
                }
                2 -> quantityScoreMessage = nullablePickingItemWarningMessageAdapter.fromJson(reader)
                3 -> itemRow = nullablePickingItemRowAdapter.fromJson(reader)
                4 -> {
                    val value = listOfNullableButtonAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("buttons", "buttons", reader)
                        buttonsSetToNull = true
                    } else {
                        buttons = value
                    }
                }
                5 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        errors = errors + Util.unexpectedNull("analyticsEventName",
                            "analyticsEventName", reader)
                        analyticsEventNameSetToNull = true
                    } else {
                        analyticsEventName = value
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run only after the whole object is read, because a property can appear
        // anywhere in it. Example: {"title": null, "buttons": []} ends with three errors: the
        // unexpected null title, then missing partialReplacementInformation and missing
        // analyticsEventName.
        if (!titleSetToNull && title == null) {
            errors = errors + Util.missingProperty("title", "title", reader)
        }
        if (!partialReplacementInformationSetToNull && partialReplacementInformation == null) {
            errors = errors + Util.missingProperty("partialReplacementInformation",
                "partialReplacementInformation", reader)
        }
        if (!buttonsSetToNull && buttons == null) {
            errors = errors + Util.missingProperty("buttons", "buttons", reader)
        }
        if (!analyticsEventNameSetToNull && analyticsEventName == null) {
            errors = errors + Util.missingProperty("analyticsEventName",
                "analyticsEventName", reader)
        }
        // A repeated key does not clear an earlier error: {"buttons": null, "buttons": []} assigns
        // buttons but still throws because of the first null.
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Every !! here finds a value, because each required local that stayed null put an error
        // into the set, and the throw above ran first.
        return PartialReplacementIntroductionFlow(
            title = title!!,
            partialReplacementInformation = partialReplacementInformation!!,
            quantityScoreMessage = quantityScoreMessage,
            itemRow = itemRow,
            buttons = buttons!!,
            analyticsEventName = analyticsEventName!!
        )
    }

    /**
     * Writes all six names in declaration order; the two optional properties go to their adapters
     * as null when unset.
     */
    override fun toJson(writer: JsonWriter, value: PartialReplacementIntroductionFlow?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        listOfNullableEAdapter.toJson(writer, value.title)
        writer.name("partialReplacementInformation")
        listOfNullableEAdapter.toJson(writer, value.partialReplacementInformation)
        writer.name("quantityScoreMessage")
        nullablePickingItemWarningMessageAdapter.toJson(writer, value.quantityScoreMessage)
        writer.name("itemRow")
        nullablePickingItemRowAdapter.toJson(writer, value.itemRow)
        writer.name("buttons")
        listOfNullableButtonAdapter.toJson(writer, value.buttons)
        writer.name("analyticsEventName")
        stringAdapter.toJson(writer, value.analyticsEventName)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(65).append("GeneratedJsonAdapter(").append("PartialReplacementIntroductionFlow")
            .append(')').toString()
    }
}
