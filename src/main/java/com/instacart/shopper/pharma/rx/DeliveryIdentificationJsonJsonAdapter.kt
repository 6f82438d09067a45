/*
 * Converts between DeliveryIdentificationJson and a JSON object keyed id_number through
 * consultation, handing each value to a String, IdentificationType or Boolean adapter obtained
 * from the Moshi instance. fromJson walks the object once: it matches each key against options by
 * index, stores the value in a local and clears that key's bit in a mask, and skips unknown keys
 * together with their values. The mask then decides which constructor call builds the result.
 * toJson writes all nine keys in the same fixed order.
 */
package com.instacart.shopper.pharma.rx

import com.instacart.shopper.data.scan.IdentificationType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeliveryIdentificationJsonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeliveryIdentificationJson>() {

    /**
     * The key order here fixes the indexes that selectName returns in fromJson: 0 is id_number, 4
     * is id_type and 8 is consultation.
     */
    val options: JsonReader.Options = JsonReader.Options.of("id_number", "country", "state",
            "name", "id_type", "date_of_expiration", "date_of_birth", "patient_relationship",
            "consultation")

    val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "idNumber")

    val nullableIdentificationTypeAdapter: JsonAdapter<IdentificationType?> =
            moshi.adapter<IdentificationType?>(IdentificationType::class.java, emptySet(), "idType")

    /**
     * javaObjectType asks for the boxed java.lang.Boolean, whose adapter accepts a JSON null and
     * returns a Kotlin null.
     */
    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "consultation")

    override fun fromJson(reader: JsonReader): DeliveryIdentificationJson? {
        var idNumber: String? = null
        var country: String? = null
        var state: String? = null
        var name: String? = null
        var idType: IdentificationType? = null
        var dateOfExpiration: String? = null
        var dateOfBirth: String? = null
        var patientRelationship: String? = null
        var consultation: Boolean? = null
        // Starts with every bit set. Bit n (0x1 for id_number up to 0x100 for consultation) is
        // cleared once key n is seen, even when its value is JSON null, so a bit still set means
        // that key never appeared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats in the object, the later value overwrites the earlier one; its bit
            // is already cleared.
            when (reader.selectName(options)) {
                0 -> {
                    idNumber = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    country = nullableStringAdapter.fromJson(reader)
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
                    dateOfExpiration = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    dateOfBirth = nullableStringAdapter.fromJson(reader)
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
                    // selectName returns -1 for a key that is not in options. Both the name and
                    // its whole value, nested or not, must be consumed so that the reader stays in
                    // step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        val errors = emptySet<Throwable>()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -512 is -1 with the nine low bits 0x1 to 0x100 cleared, so it holds only when all nine
        // keys were present. E.g. an object missing only state leaves mask at -508 and takes the
        // path below.
        if (mask == -512) {
            return DeliveryIdentificationJson(
                idNumber,
                country,
                state,
                name,
                idType,
                dateOfExpiration,
                dateOfBirth,
                patientRelationship,
                consultation
            )
        }
        // Properties absent from the JSON take their default values.
        return DeliveryIdentificationJson(
            if ((mask and 0x1) != 0) null else idNumber,
            if ((mask and 0x2) != 0) null else country,
            if ((mask and 0x4) != 0) null else state,
            if ((mask and 0x8) != 0) null else name,
            if ((mask and 0x10) != 0) null else idType,
            if ((mask and 0x20) != 0) null else dateOfExpiration,
            if ((mask and 0x40) != 0) null else dateOfBirth,
            if ((mask and 0x80) != 0) null else patientRelationship,
            if ((mask and 0x100) != 0) null else consultation
        )
    }

    /**
     * The nine keys are written in the same order as options. Null properties are passed to the
     * nullable adapters rather than skipped here.
     */
    override fun toJson(writer: JsonWriter, value: DeliveryIdentificationJson?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("id_number")
        nullableStringAdapter.toJson(writer, value.idNumber)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("id_type")
        nullableIdentificationTypeAdapter.toJson(writer, value.idType)
        writer.name("date_of_expiration")
        nullableStringAdapter.toJson(writer, value.dateOfExpiration)
        writer.name("date_of_birth")
        nullableStringAdapter.toJson(writer, value.dateOfBirth)
        writer.name("patient_relationship")
        nullableStringAdapter.toJson(writer, value.patientRelationship)
        writer.name("consultation")
        nullableBooleanAdapter.toJson(writer, value.consultation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryIdentificationJson)"
}
