/*
 * Moshi adapter that reads and writes ISDashboardSection JSON objects, mapping the keys type,
 * title and cards through three delegate adapters obtained from the Moshi instance. fromJson walks
 * the object once, records in a bitmask which keys appeared, and collects errors for null values.
 * It then calls the constructor directly, or, when any key was absent, calls the Kotlin defaults
 * constructor found by reflection and cached in constructorRef. toJson writes all three keys in a
 * fixed order.
 */
package com.instacart.shopper.data.dashboard

import com.instacart.telvaren.v2.model.dashboard.ISDashboardCard
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ISDashboardSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISDashboardSection>() {
    /**
     * The index order here drives the when branches in fromJson: 0 is type, 1 is title and 2 is
     * cards, and selectName returns -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "cards")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "title")

    /**
     * Cards are passed whole to Moshi's adapter for List<ISDashboardCard>, so each element is
     * decoded by whatever adapter Moshi holds for ISDashboardCard.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<ISDashboardCard>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ISDashboardCard::class.java),
            emptySet(), "cards")

    @Volatile
    private var constructorRef: Constructor<ISDashboardSection>? = null

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("ISDashboardSection").append(')')
    }

    override fun fromJson(reader: JsonReader): ISDashboardSection {
        var type: String? = null
        var title: String? = null
        var cards: List<ISDashboardCard>? = null
        reader.beginObject()
        // Every bit starts set, meaning use the default, and a present key clears its bit: bit 0
        // is type, bit 1 is title and bit 2 is cards. The defaults constructor reads this mask and
        // applies the default for each parameter whose bit is still set.
        var mask0 = -1
        // Null-value problems are collected instead of thrown at once, so a document with several
        // bad keys reports all of them in one JsonDataException.
        var missing: Set<String?> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    val value = stringAdapter.fromJson(reader)
                    if (value == null) {
                        missing = missing + Util.unexpectedNull("type", "type", reader).message
                    } else {
                        type = value
                    }
                    // The bit is cleared even when the value was null, but that case still ends in
                    // the exception after the loop, so the mask is never used then.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // Title accepts JSON null directly, so an explicit null and an absent key both
                    // give a null title.
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    val value = listOfNullableEAdapter.fromJson(reader)
                    if (value == null) {
                        missing = missing + Util.unexpectedNull("cards", "cards", reader).message
                    } else {
                        cards = value
                    }
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        if (missing.isNotEmpty()) {
            throw JsonDataException(missing.joinToString("\n"))
        }
        // Example: {"type":"x","title":"t","cards":[]} clears bits 0 to 2, giving -1 and ~7 =
        // 0xfffffff8, so the direct constructor runs. With only "type" present, mask0 is
        // 0xfffffffe, so title and cards take their defaults of null and an empty list.
        return if (mask0==0xfffffff8.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ISDashboardSection(
                type = type!!,
                title = title,
                cards = cards!!
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ISDashboardSection> = this.constructorRef ?:
                ISDashboardSection::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The trailing null fills the DefaultConstructorMarker slot. Type and cards can be
            // null here only when their bits are still set, and in that case the constructor
            // replaces them with their defaults.
            localConstructor.newInstance(
                type,
                title,
                cards,
                mask0,
                null
            )
        }
    }

    /**
     * Unlike fromJson, this rejects a null value instead of encoding it, so callers that must
     * write a null section need the nullSafe wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value: ISDashboardSection?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written on each call, even when it equals its default, so the output order
        // is always type, title, cards.
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("cards")
        listOfNullableEAdapter.toJson(writer, value.cards)
        writer.endObject()
    }
}
