/*
 * Reads and writes OrderDeliveryIdentification as a JSON object with nine optional keys, handing
 * each value to an adapter fetched once from the Moshi instance at construction. fromJson walks
 * the object, keeps each recognised value in a local and clears one mask bit per key seen. When
 * every key appeared it calls the plain constructor; otherwise it passes the mask to a constructor
 * found by reflection. toJson writes all nine keys in the same fixed order that the options list
 * uses for reading.
 */
package com.instacart.shopper.data.delivery

import com.instacart.shopper.data.scan.IdentificationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date
import kotlin.KotlinNullPointerException

class OrderDeliveryIdentificationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderDeliveryIdentification>() {
    /**
     * selectName returns the position of a key in this list, or -1 for an unknown key. The order
     * here must therefore match the when branches in fromJson and the bit each branch clears:
     * idNumber is 0 with bit 0x1, and consultation is 8 with bit 0x100.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("idNumber",
        "country",
        "state",
        "name",
        "idType",
        "dateOfExpiration",
        "dateOfBirth",
        "patientRelationship",
        "consultation")

    /**
     * Shared by idNumber, state, name and patientRelationship; the property name passed here is
     * only the first of them.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "idNumber")

    private val nullableCountryAdapter: JsonAdapter<Country?> =
        moshi.adapter(Country::class.java, emptySet(), "country")

    private val nullableIdentificationTypeAdapter: JsonAdapter<IdentificationType?> =
        moshi.adapter(IdentificationType::class.java, emptySet(),
            "idType")

    /**
     * Shared by dateOfExpiration and dateOfBirth.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "dateOfExpiration")

    /**
     * Looked up by the boxed Boolean class to match the nullable consultation property.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "consultation")

    /**
     * No key is required and nothing here throws for an absent key. A key given as JSON null still
     * clears its bit and passes null on, while an absent key leaves its bit set.
     */
    override fun fromJson(reader: JsonReader): OrderDeliveryIdentification {
        var result: OrderDeliveryIdentification? = null
        var idNumber: String? = null
        var country: Country? = null
        var state: String? = null
        var name: String? = null
        var idType: IdentificationType? = null
        var dateOfExpiration: Date? = null
        var dateOfBirth: Date? = null
        var patientRelationship: String? = null
        var consultation: Boolean? = null
        // Each cleared bit marks a property that was present in the JSON.
        var mask = -1
        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options)) {
                0 -> {
                    idNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    country = nullableCountryAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    state = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    idType = nullableIdentificationTypeAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
                5 -> {
                    dateOfExpiration = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    dateOfBirth = nullableDateAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    patientRelationship = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    consultation = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -512 means all nine properties were present.
        result = if (mask == -512) {
            // Every key appeared, so all nine values, nulls included, go straight to the
            // constructor.
            OrderDeliveryIdentification(idNumber = idNumber,
                country = country,
                state = state,
                name = name,
                idType = idType,
                dateOfExpiration = dateOfExpiration,
                dateOfBirth = dateOfBirth,
                patientRelationship = patientRelationship,
                consultation = consultation)
        } else {
            // Missing properties take the constructor's default values.
            OrderDeliveryIdentification::class.java.getDeclaredConstructor(String::class.java,
                Country::class.java,
                String::class.java,
                String::class.java,
                IdentificationType::class.java,
                Date::class.java,
                Date::class.java,
                String::class.java,
                Boolean::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .newInstance(idNumber,
                    country,
                    state,
                    name,
                    idType,
                    dateOfExpiration,
                    dateOfBirth,
                    patientRelationship,
                    consultation,
                    mask,
                    null)
        }
        return result
    }

    /**
     * Passes each property to its adapter, even when the property is null, under the same key
     * names that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: OrderDeliveryIdentification?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("idNumber")
        nullableStringAdapter.toJson(writer, value.idNumber)
        writer.name("country")
        nullableCountryAdapter.toJson(writer, value.country)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("idType")
        nullableIdentificationTypeAdapter.toJson(writer, value.idType)
        writer.name("dateOfExpiration")
        nullableDateAdapter.toJson(writer, value.dateOfExpiration)
        writer.name("dateOfBirth")
        nullableDateAdapter.toJson(writer, value.dateOfBirth)
        writer.name("patientRelationship")
        nullableStringAdapter.toJson(writer, value.patientRelationship)
        writer.name("consultation")
        nullableBooleanAdapter.toJson(writer, value.consultation)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(OrderDeliveryIdentification)"
}
