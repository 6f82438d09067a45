/*
 * Moshi adapter that reads and writes Referrals as a JSON object with paid_total and referrals
 * keys. Each value goes through an adapter taken from the supplied Moshi. fromJson matches keys
 * through an Options table, skips unknown keys and records in a bitmask which fields appeared.
 * When a key is absent, it builds the object through the reflected Kotlin defaults constructor,
 * cached after first use. toJson rejects a null Referrals and always writes both keys, even when
 * their values are null.
 */
package com.instacart.shopper.referrals

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ReferralsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Referrals>() {
    override fun toJson(writer: JsonWriter, value: Referrals?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paid_total")
        nullableReferralTotalAdapter.toJson(writer, value.totalPaid)
        writer.name("referrals")
        nullableListOfNullableEAdapter.toJson(writer, value.referrals)
        writer.endObject()
    }

    /**
     * Indices here match the branches in fromJson: 0 is paid_total and 1 is referrals.
     */
    val options: JsonReader.Options = JsonReader.Options.of("paid_total",
        "referrals")

    val nullableReferralTotalAdapter: JsonAdapter<ReferralTotal?> =
        moshi.adapter(ReferralTotal::class.java, emptySet(), "totalPaid")

    val nullableListOfNullableEAdapter: JsonAdapter<List<ReferralItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ReferralItem::class.java), emptySet(), "referrals")

    /**
     * Looked up once and then reused. A race between threads only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Referrals>? = null

    override fun fromJson(reader: JsonReader): Referrals {
        val errors: Set<Throwable> = emptySet()
        // All bits start set. Reading paid_total clears bit 0 and reading referrals clears bit 1,
        // so a key present with a JSON null still counts as supplied.
        var mask0 = 0xffffffff.toInt()
        var totalPaid: ReferralTotal? = null
        var referrals: List<ReferralItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values, so extra server fields do not
                    // fail parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalPaid = nullableReferralTotalAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    referrals = nullableListOfNullableEAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xfffffffc means both bits were cleared, so every field came from the JSON and the plain
        // constructor is enough.
        return if (mask0 == 0xfffffffc.toInt()) {
            @Suppress("UNCHECKED_CAST")
            Referrals(
                totalPaid = totalPaid,
                referrals = referrals
            )
        } else {
            // Absent fields fall back to their defaults through the synthetic defaults constructor.
            val localConstructor: Constructor<Referrals> = this.constructorRef
                ?: Referrals::class.java.getDeclaredConstructor(
                    ReferralTotal::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // With only paid_total present, the mask is 0xfffffffe. Bit 1 is still set, so
            // referrals takes its declared default instead of the null passed here.
            localConstructor.newInstance(
                totalPaid,
                referrals,
                mask0,
                null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(Referrals)"
}
