/*
 * Reads and writes DriverClientSettings as a JSON object keyed by the Kotlin property names. Each
 * local starts at the same default as the data class, so a missing key keeps that default. An
 * explicit null for the boolean or either count is recorded as an error, and all errors are joined
 * and thrown together after the object ends. Only lastDeliveryIdWithAlcoholRefunds accepts null.
 * Writing emits all four keys in the order of the options table.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DriverClientSettingsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DriverClientSettings>() {
    /**
     * Each name's position here is the index selectName returns, matching the when branches 0 to
     * 3; reordering one without the other sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mixedMultiBatchBagPrepInstructionsExpanded",
            "lastDeliveryIdWithAlcoholRefunds", "checkoutIntroMultiBatchCoachMarkCount",
            "checkoutBarcodeComplianceCoachMarkCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "mixedMultiBatchBagPrepInstructionsExpanded")

    /**
     * The boxed Long type lets this adapter return null for a JSON null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "lastDeliveryIdWithAlcoholRefunds")

    /**
     * One Int adapter serves both coach mark counts.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "checkoutIntroMultiBatchCoachMarkCount")

    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("DriverClientSettings").append(')') }

    override fun fromJson(reader: JsonReader): DriverClientSettings {
        // Seeded with the data class defaults, so an absent key needs no tracking. For
        // {"checkoutIntroMultiBatchCoachMarkCount": 3} the result is expanded true, no delivery
        // id, and counts 3 and 0.
        var mixedMultiBatchBagPrepInstructionsExpanded: Boolean? = true
        var lastDeliveryIdWithAlcoholRefunds: Long? = null
        var checkoutIntroMultiBatchCoachMarkCount: Int? = 0
        var checkoutBarcodeComplianceCoachMarkCount: Int? = 0
        var missingProperty: Set<String> = emptySet()
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    mixedMultiBatchBagPrepInstructionsExpanded =
                            this.booleanAdapter.fromJson(reader)
                    if (mixedMultiBatchBagPrepInstructionsExpanded == null) {
                        missingProperty = missingProperty +
                                Util.unexpectedNull("mixedMultiBatchBagPrepInstructionsExpanded",
                            "mixedMultiBatchBagPrepInstructionsExpanded", reader).message.orEmpty()
                    }
                }
                // Null is a valid value here, and an absent key also leaves null, so the two cases
                // cannot be told apart after reading.
                1 -> lastDeliveryIdWithAlcoholRefunds = this.nullableLongAdapter.fromJson(reader)
                2 -> {
                    checkoutIntroMultiBatchCoachMarkCount = this.intAdapter.fromJson(reader)
                    if (checkoutIntroMultiBatchCoachMarkCount == null) {
                        missingProperty = missingProperty +
                                Util.unexpectedNull("checkoutIntroMultiBatchCoachMarkCount",
                            "checkoutIntroMultiBatchCoachMarkCount", reader).message.orEmpty()
                    }
                }
                3 -> {
                    checkoutBarcodeComplianceCoachMarkCount = this.intAdapter.fromJson(reader)
                    if (checkoutBarcodeComplianceCoachMarkCount == null) {
                        missingProperty = missingProperty +
                                Util.unexpectedNull("checkoutBarcodeComplianceCoachMarkCount",
                            "checkoutBarcodeComplianceCoachMarkCount", reader).message.orEmpty()
                    }
                }
                -1 -> {
                    // Keys outside the table are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every explicit null on a non-nullable field is reported at once, one message per line.
        if (missingProperty.isNotEmpty()) throw JsonDataException(missingProperty.joinToString("\n"))
        // The elvis fallbacks repeat the defaults; after the check above, none of these three
        // locals can still be null.
        return DriverClientSettings(
            mixedMultiBatchBagPrepInstructionsExpanded =
                    mixedMultiBatchBagPrepInstructionsExpanded ?: true,
            lastDeliveryIdWithAlcoholRefunds = lastDeliveryIdWithAlcoholRefunds,
            checkoutIntroMultiBatchCoachMarkCount = checkoutIntroMultiBatchCoachMarkCount ?: 0,
            checkoutBarcodeComplianceCoachMarkCount =
                    checkoutBarcodeComplianceCoachMarkCount ?: 0
        )
    }

    override fun toJson(writer: JsonWriter, value_: DriverClientSettings?) {
        // Writing a null settings object throws; wrap the adapter with nullSafe() to allow it.
        if(value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mixedMultiBatchBagPrepInstructionsExpanded")
        this.booleanAdapter.toJson(writer, value_.mixedMultiBatchBagPrepInstructionsExpanded)
        writer.name("lastDeliveryIdWithAlcoholRefunds")
        this.nullableLongAdapter.toJson(writer, value_.lastDeliveryIdWithAlcoholRefunds)
        writer.name("checkoutIntroMultiBatchCoachMarkCount")
        this.intAdapter.toJson(writer, value_.checkoutIntroMultiBatchCoachMarkCount)
        writer.name("checkoutBarcodeComplianceCoachMarkCount")
        this.intAdapter.toJson(writer, value_.checkoutBarcodeComplianceCoachMarkCount)
        writer.endObject()
        }
    }
