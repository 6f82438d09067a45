/*
 * Reads and writes FeatureFlags as a JSON object keyed physical_payment_card and referrals.
 * fromJson records in a bit mask which keys appeared. It uses the plain constructor when both keys
 * appeared, and otherwise the reflective defaulting constructor, whose lookup is cached in
 * constructorRef. toJson writes both keys in a fixed order.
 */
package com.instacart.shopper.data.driver

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import kotlin.jvm.internal.DefaultConstructorMarker

class FeatureFlagsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureFlags>() {
    /**
     * selectName returns the index in this list, 0 or 1, or -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("physical_payment_card",
        "referrals")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "physicalPaymentCard")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("FeatureFlags").append(')')
    }

    override fun fromJson(reader: JsonReader): FeatureFlags {
        var physicalPaymentCard: Boolean? = null
        var referrals: Boolean? = null
        // Each set low bit marks a field not yet read: bit 0 for physicalPaymentCard, bit 1 for
        // referrals.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    physicalPaymentCard = nullableBooleanAdapter.fromJson(reader)
                    // A JSON null still clears the bit, so the property stays null instead of
                    // taking its default of true.
                    mask = mask and 1.inv()
                }
                1 -> {
                    referrals = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 0 and 1 cleared is -4, meaning both keys were present.
        return if (mask == -4) {
            FeatureFlags(
                physicalPaymentCard =  physicalPaymentCard,
                referrals =  referrals
            )
        } else {
            // Some fields were absent: let the defaulting constructor fill them in.
            val defaultConstructorMarker: DefaultConstructorMarker? = null

            // The constructor is found by reflection once and kept; concurrent first calls may
            // each look it up, which only repeats the lookup.
            val localConstructor: Constructor<FeatureFlags> = this.constructorRef ?: FeatureFlags::class.java.getDeclaredConstructor(Boolean::class.javaObjectType,
                Boolean::class.javaObjectType, Int::class.javaPrimitiveType, DefaultConstructorMarker::class.java).also {
                    this.constructorRef = it
                }
            // With only referrals present, mask is -3, and the still-set bit 0 makes Kotlin's
            // defaulting constructor use true for physicalPaymentCard in place of the null passed
            // here.
            localConstructor.newInstance(
                physicalPaymentCard,
                referrals,
                mask,
                /* DefaultConstructorMarker */ defaultConstructorMarker)
        }
    }

    override fun toJson(writer: JsonWriter, value: FeatureFlags?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("physical_payment_card")
        nullableBooleanAdapter.toJson(writer, value.physicalPaymentCard)
        writer.name("referrals")
        nullableBooleanAdapter.toJson(writer, value.referrals)
        writer.endObject()
    }

    /**
     * Volatile so a constructor stored by one thread is seen by the others.
     */
    @Volatile
    private var constructorRef: Constructor<FeatureFlags>? = null
}
