/*
 * Converts ISScheduledAvailabilityDay to and from a JSON object with the keys date, blocks,
 * availability_zones and on_vacation. fromJson reads the keys in any order and skips unknown ones.
 * It collects null-value errors, plus a missing date, into one exception thrown after the object
 * ends. A bitmask records which of the three defaulted keys appeared: the primary constructor is
 * used when all three did, and otherwise the default-argument constructor supplies empty
 * ArrayLists or false. toJson writes all four keys in options order.
 */
package com.instacart.shopper.data.schedule.availability

import com.instacart.shopper.data.driver.ISZone
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

class ISScheduledAvailabilityDayJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ISScheduledAvailabilityDay>() {
    /**
     * Each name's position sets the selectName index handled by the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "date",
        "blocks",
        "availability_zones",
        "on_vacation",
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(),
        "date"
    )

    private val mutableListOfNullableEAdapter: JsonAdapter<MutableList<ISAvailabilityBlock>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ISAvailabilityBlock::class.java
            ), emptySet(), "blocks"
        )

    /**
     * Zones are read through a plain List adapter and copied into a mutable list in fromJson,
     * because the property is a MutableList.
     */
    private val listOfNullableEAdapter: JsonAdapter<List<ISZone>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ISZone::class.java),
        emptySet(), "availabilityZones"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet(),
        "onVacation"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ISScheduledAvailabilityDay)"
    }

    override fun fromJson(reader: JsonReader): ISScheduledAvailabilityDay {
        var errors = emptySet<JsonDataException>()
        var date: Date? = null
        var blocks: MutableList<ISAvailabilityBlock>? = null
        var availabilityZones: MutableList<ISZone>? = null
        var onVacation = false
        // Each cleared bit marks a defaulted property that was present in the JSON
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // date takes no mask bit because it has no default; absent or null, it fails the
                // read below.
                0 -> date = nullableDateAdapter.fromJson(reader)
                1 -> {
                    val readBlocks = mutableListOfNullableEAdapter.fromJson(reader)
                    if (readBlocks == null) {
                        errors = errors + Util.unexpectedNull("blocks", "blocks", reader)
                    } else {
                        blocks = readBlocks
                    }
                    // A null blocks adds an error but still clears bit 0x2; that does no harm,
                    // because errors are thrown before the mask is read.
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    val readZones = listOfNullableEAdapter.fromJson(reader)
                    if (readZones == null) {
                        errors = errors + Util.unexpectedNull(
                            "availabilityZones", "availability_zones",
                            reader
                        )
                    } else {
                        // toMutableList copies the decoded list into a new mutable list that fits
                        // the MutableList property.
                        availabilityZones = readZones.toMutableList()
                    }
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    val readOnVacation = booleanAdapter.fromJson(reader)
                    if (readOnVacation == null) {
                        errors = errors + Util.unexpectedNull(
                            "onVacation", "on_vacation", reader
                        )
                    } else {
                        onVacation = readOnVacation
                    }
                    // on_vacation rejects a JSON null the same way, leaving onVacation at false
                    // and clearing bit 0x8.
                    mask = mask and 0x8.inv()
                }
            }
        }
        reader.endObject()
        // This also catches a date key given as JSON null, which is reported as missing rather
        // than as an unexpected null; e.g. a null date together with a null blocks gives two
        // messages in one exception.
        if (date == null) {
            errors = errors + Util.missingProperty("date", "date", reader)
        }
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // -15 is -1 with bits 0x2, 0x4 and 0x8 cleared, so it is reached only when blocks,
        // availability_zones and on_vacation all appeared; bit 0x1 stays set because date never
        // clears it.
        return when (mask) {
            -15 -> ISScheduledAvailabilityDay(
                date = date!!,
                blocks = blocks!!,
                availabilityZones = availabilityZones!!,
                onVacation = onVacation
            )

            else -> {
                // Missing properties fall back to their defaults through the synthetic constructor
                val constructor = ISScheduledAvailabilityDay::class.java.getDeclaredConstructor(
                    Date::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // The lookup lists Date, two Lists, the boolean, then the mask Int and the marker;
                // both list properties are MutableList, which is List in Java.
                constructor.isAccessible = true
                // E.g. JSON with only date and on_vacation gives mask -1 & ~0x8 = -9; bits 0x2 and
                // 0x4 stay set, so the null blocks and availabilityZones passed here are replaced
                // by new ArrayLists.
                constructor.newInstance(
                    date,
                    blocks, availabilityZones, onVacation, mask, null
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: ISScheduledAvailabilityDay?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All four keys are written on every call; date goes through the nullable Date adapter
        // even though the property is never null.
        writer.beginObject()
        writer.name("date")
        nullableDateAdapter.toJson(writer, value.date)
        writer.name("blocks")
        mutableListOfNullableEAdapter.toJson(writer, value.blocks)
        writer.name("availability_zones")
        listOfNullableEAdapter.toJson(writer, value.availabilityZones)
        writer.name("on_vacation")
        booleanAdapter.toJson(writer, value.onVacation)
        writer.endObject()
    }
}
