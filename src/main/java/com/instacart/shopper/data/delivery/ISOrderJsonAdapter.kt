/*
 * Converts ISOrder to and from a JSON object with six snake_case keys, using adapters obtained
 * once from the Moshi instance; one String adapter is shared by three properties. fromJson reads
 * keys in any order, skips unknown ones and tracks the keys it saw in a bit mask. For id and
 * is_whitelabel, which are non-null primitives, a null from their adapter is collected as an error
 * instead of being stored. All such errors are thrown together as one JsonDataException once the
 * object has been fully read, and toJson writes all six keys in a fixed order.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ISOrderJsonAdapter(moshi: Moshi) : JsonAdapter<ISOrder>() {
    val options: JsonReader.Options = JsonReader.Options.of("id", "driver_key",
            "street_name", "user", "shopper_instructions", "is_whitelabel")

    /**
     * Requested for the primitive long type, matching the non-null property id.
     */
    val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, 
            emptySet(), "id")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, 
            emptySet(), "driverKey")

    val nullableISUserAdapter: JsonAdapter<ISUser?> = moshi.adapter(ISUser::class.java, 
            emptySet(), "user")

    val booleanAdapter: JsonAdapter<Boolean> = 
            moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isWhitelabel")

    public override fun fromJson(reader: JsonReader): ISOrder {
        // 0L and false are placeholders so these non-null locals have a value; if the key is
        // absent, the set mask bit makes the reflective constructor use the declared default
        // instead.
        var id: Long = 0L
        var driverKey: String? = null
        var streetName: String? = null
        var user: ISUser? = null
        var shopperInstructions: String? = null
        var isWhitelabel: Boolean = false
        var errors: Set<Throwable> = emptySet()
        reader.beginObject()
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // id
                    val idValue = longAdapter.fromJson(reader)
                    if (idValue == null) {
                        // The error names both the property and the JSON key. The loop keeps
                        // reading so that several bad fields are reported at once, and id keeps
                        // its placeholder.
                        errors = errors + Util.unexpectedNull("id", "id", reader)
                    } else {
                        id = idValue
                    }
                    // Cleared even after a null error, but that case throws at the errors check
                    // before any constructor runs.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // driver_key
                    driverKey = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // street_name
                    streetName = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // user
                    user = nullableISUserAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // shopper_instructions
                    shopperInstructions = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // is_whitelabel
                    val isWhitelabelValue = booleanAdapter.fromJson(reader)
                    if (isWhitelabelValue == null) {
                        errors = errors + Util.unexpectedNull("isWhitelabel", "is_whitelabel", reader)
                    } else {
                        isWhitelabel = isWhitelabelValue
                    }
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            // The messages of all collected errors are joined one per line into a single
            // exception.
            throw JsonDataException(errors.joinToString("\n"))
        }
        // 0xffffffc0 has the low six bits cleared, one per key. Example: a body without
        // is_whitelabel leaves bit 5 set and gives mask 0xffffffe0, so the reflective branch runs
        // and isWhitelabel takes its default rather than the false placeholder.
        if (mask0 == 0xffffffc0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ISOrder(id = id, driverKey = driverKey, streetName = streetName, user = user, 
                    shopperInstructions = shopperInstructions, isWhitelabel = isWhitelabel)
        } else {
            // Reflectively invoke the synthetic defaults constructor (slow)
            return ISOrder::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType,
                    String::class.java, String::class.java, ISUser::class.java, String::class.java,
                    Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).newInstance(id, driverKey, streetName, user,
                    shopperInstructions, isWhitelabel, mask0, null)
        }
    }

    public override fun toJson(writer: JsonWriter, value: ISOrder?) {
        // A null ISOrder is rejected here; wrap the adapter with nullSafe() to write null.
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("driver_key")
        nullableStringAdapter.toJson(writer, value.driverKey)
        writer.name("street_name")
        nullableStringAdapter.toJson(writer, value.streetName)
        writer.name("user")
        nullableISUserAdapter.toJson(writer, value.user)
        writer.name("shopper_instructions")
        nullableStringAdapter.toJson(writer, value.shopperInstructions)
        writer.name("is_whitelabel")
        booleanAdapter.toJson(writer, value.isWhitelabel)
        writer.endObject()
    }

    public override fun toString(): String =
            buildString(29) {
                append("GeneratedJsonAdapter(").append("ISOrder").append(')')
            }
}
