/*
 * Turns a JSON object into an ISSchedule and back, matching sixteen snake_case keys to constructor
 * arguments. fromJson takes keys in any order through the options table and hands each value to a
 * delegate adapter built once from the Moshi instance. It also clears one bit of a mask for every
 * key seen. Forbidden nulls are collected and thrown together. Then a fully cleared mask calls the
 * plain constructor, while any absent key sends the values through a reflected defaults
 * constructor cached in constructorRef. toJson writes the same sixteen keys in table order.
 */
package com.instacart.shopper.data.schedule

import com.instacart.shopper.data.batch.ISWarehouseLocation
import com.instacart.shopper.data.batch.shift.ISScheduledShifts
import com.instacart.shopper.data.driver.ISRole
import com.instacart.shopper.data.driver.ISZone
import com.instacart.shopper.data.schedule.availability.ISScheduledAvailabilities
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ISScheduleJsonAdapter(moshi: Moshi) : JsonAdapter<ISSchedule>() {

    /**
     * The position of each name here is what selectName returns, and it picks both the when branch
     * and the mask bit in fromJson, so the order, the branches and the bit values must change
     * together; for example "roles" is index 4 and bit 0x10.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "availability",
            "shifts",
            "current_week",
            "upcoming_week",
            "roles",
            "zones",
            "warehouse_locations",
            "primary_role",
            "primary_zone",
            "primary_warehouse_location",
            "currently_on_vacation",
            "availability_enabled",
            "hourly_pay_description",
            "hourly_pay_help_url",
            "scheduling_tier_second_week_start_date",
            "scheduling_tier_period_after_first_week")

    /**
     * Delegate adapters are resolved once per adapter instance, and the last argument names the
     * property in error messages; one adapter can serve several keys, as shiftsAdapter does for
     * shifts, current_week and upcoming_week.
     */
    private val availabilityAdapter = moshi.adapter<ISScheduledAvailabilities>(
            ISScheduledAvailabilities::class.java,
            emptySet(), "availability")

    private val shiftsAdapter = moshi.adapter<ISScheduledShifts>(
            ISScheduledShifts::class.java,
            emptySet(), "shifts")

    private val rolesAdapter = moshi.adapter<List<ISRole>>(
            Types.newParameterizedType(List::class.java, ISRole::class.java),
            emptySet(), "roles")

    private val zonesAdapter = moshi.adapter<List<ISZone>>(
            Types.newParameterizedType(List::class.java, ISZone::class.java),
            emptySet(), "zones")

    private val warehouseLocationsAdapter = moshi.adapter<List<ISWarehouseLocation>>(
            Types.newParameterizedType(List::class.java, ISWarehouseLocation::class.java),
            emptySet(), "warehouseLocation")

    private val primaryRoleAdapter = moshi.adapter<ISRole>(
            ISRole::class.java,
            emptySet(), "primaryRole")

    private val primaryZoneAdapter = moshi.adapter<ISZone>(
            ISZone::class.java,
            emptySet(), "primaryZone")

    private val primaryWarehouseLocationAdapter = moshi.adapter<ISWarehouseLocation>(
            ISWarehouseLocation::class.java,
            emptySet(), "primaryWarehouseLocation")

    /**
     * Built for the primitive boolean type and shared by all four boolean keys, despite the single
     * property label.
     */
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!,
            emptySet(), "currentlyOnVacation")

    /**
     * Shared by the three string keys.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java,
            emptySet(), "hourlyPayDescription")

    @Volatile
    private var constructorRef: Constructor<ISSchedule>? = null

    override fun fromJson(reader: JsonReader): ISSchedule? {
        // These starting values never become field values: on the plain path every key was read,
        // and on the defaults path ISSchedule's own defaults replace the arguments for keys that
        // were absent.
        var availability: ISScheduledAvailabilities? = null
        var shifts: ISScheduledShifts? = null
        var currentWeek: ISScheduledShifts? = null
        var upcomingWeek: ISScheduledShifts? = null
        var roles: List<ISRole>? = null
        var zones: List<ISZone>? = null
        var warehouseLocations: List<ISWarehouseLocation>? = null
        var primaryRole: ISRole? = null
        var primaryZone: ISZone? = null
        var primaryWarehouseLocation: ISWarehouseLocation? = null
        var currentlyOnVacation = false
        var availabilityEnabled = false
        var hourlyPayDescription: String? = null
        var hourlyPayHelpUrl: String? = null
        var schedulingTierSecondWeekStartDate: String? = null
        var schedulingTierPeriodAfterFirstWeek = false

        // All 32 bits start set, and each known key clears its own bit, from 0x1 for availability
        // up to 0x8000 for scheduling_tier_period_after_first_week, so a bit still set later means
        // that key never appeared.
        var mask0 = -1
        reader.beginObject()
        // Gathers one message per forbidden null instead of stopping at the first, so a payload
        // with both roles and zones null reports both.
        var missingProperties: MutableSet<String?> = emptySet<String?>().toMutableSet()
        while (reader.hasNext()) {
            // A repeated key is read again and its last value wins, while its bit simply stays
            // cleared.
            when (reader.selectName(options)) {
                0 -> {
                    // Nullable property: a JSON null is kept as null and still counts as present,
                    // so its default is not used.
                    availability = availabilityAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    shifts = shiftsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    currentWeek = shiftsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    upcomingWeek = shiftsAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    val rolesValue = rolesAdapter.fromJson(reader)
                    if (rolesValue == null) {
                        // roles must not be null: a null value adds a message naming both the
                        // property and the JSON key, the local stays null, and the exception after
                        // the loop reports it.
                        missingProperties.add(Util.unexpectedNull("roles", "roles", reader).message)
                    } else {
                        roles = rolesValue
                    }

                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    val zonesValue = zonesAdapter.fromJson(reader)
                    if (zonesValue == null) {
                        missingProperties.add(Util.unexpectedNull("zones", "zones", reader).message)
                    } else {
                        zones = zonesValue
                    }

                    mask0 = mask0 and 0x20.inv()
                }
                6 -> {
                    val warehouseLocationsValue = warehouseLocationsAdapter.fromJson(reader)
                    if (warehouseLocationsValue == null) {
                        missingProperties.add(
                                Util.unexpectedNull("warehouseLocation", "warehouse_locations", reader).message)
                    } else {
                        warehouseLocations = warehouseLocationsValue
                    }

                    mask0 = mask0 and 0x40.inv()
                }
                7 -> {
                    primaryRole = primaryRoleAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
                8 -> {
                    primaryZone = primaryZoneAdapter.fromJson(reader)
                    mask0 = mask0 and 0x100.inv()
                }
                9 -> {
                    primaryWarehouseLocation = primaryWarehouseLocationAdapter.fromJson(reader)
                    mask0 = mask0 and 0x200.inv()
                }
                10 -> {
                    // The boolean keys follow the same rule as the lists: a null result is
                    // recorded as an error, not turned into false.
                    val currentlyOnVacationValue = booleanAdapter.fromJson(reader)
                    if (currentlyOnVacationValue == null) {
                        missingProperties.add(
                                Util.unexpectedNull("currentlyOnVacation", "currently_on_vacation", reader).message)
                    } else {
                        currentlyOnVacation = currentlyOnVacationValue
                    }

                    mask0 = mask0 and 0x400.inv()
                }
                11 -> {
                    val availabilityEnabledValue = booleanAdapter.fromJson(reader)
                    if (availabilityEnabledValue == null) {
                        missingProperties.add(
                                Util.unexpectedNull("availabilityEnabled", "availability_enabled", reader).message)
                    } else {
                        availabilityEnabled = availabilityEnabledValue
                    }

                    mask0 = mask0 and 0x800.inv()
                }
                12 -> {
                    hourlyPayDescription = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1000.inv()
                }
                13 -> {
                    hourlyPayHelpUrl = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2000.inv()
                }
                14 -> {
                    schedulingTierSecondWeekStartDate = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4000.inv()
                }
                15 -> {
                    val schedulingTierPeriodAfterFirstWeekValue = booleanAdapter.fromJson(reader)
                    if (schedulingTierPeriodAfterFirstWeekValue == null) {
                        missingProperties.add(Util.unexpectedNull("schedulingTierPeriodAfterFirstWeek",
                                "scheduling_tier_period_after_first_week", reader).message)
                    } else {
                        schedulingTierPeriodAfterFirstWeek = schedulingTierPeriodAfterFirstWeekValue
                    }

                    mask0 = mask0 and 0x8000.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested arrays and objects included,
                    // leaving the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Checked only after endObject, so the whole object has been consumed; all messages go
        // into one JsonDataException, one per line.
        if (missingProperties.size != 0) throw JsonDataException(
                missingProperties.joinToString("\n")
        )
        // Equals 0xffff0000 only when all sixteen low bits were cleared, meaning every key
        // appeared, since the upper bits are never touched. Any null for roles, zones or
        // warehouse_locations has already thrown, so the casts below see non-null lists.
        if (mask0 == 0xffff0000.toInt()) {
            return ISSchedule(availability, shifts, currentWeek, upcomingWeek, roles as List<ISRole>,
                    zones as List<ISZone>, warehouseLocations as List<ISWarehouseLocation>, primaryRole, primaryZone,
                    primaryWarehouseLocation, currentlyOnVacation, availabilityEnabled, hourlyPayDescription,
                    hourlyPayHelpUrl, schedulingTierSecondWeekStartDate, schedulingTierPeriodAfterFirstWeek)
        }
        // Some properties were absent: let the defaults constructor fill them in according to the mask.
        val localConstructor: Constructor<ISSchedule> = this.constructorRef
                ?: ISSchedule::class.java.getDeclaredConstructor(
                        ISScheduledAvailabilities::class.java,
                        ISScheduledShifts::class.java,
                        ISScheduledShifts::class.java,
                        ISScheduledShifts::class.java,
                        List::class.java,
                        List::class.java,
                        List::class.java,
                        ISRole::class.java,
                        ISZone::class.java,
                        ISWarehouseLocation::class.java,
                        Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType,
                        String::class.java,
                        String::class.java,
                        String::class.java,
                        Boolean::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // Example: a payload without primary_zone leaves bit 0x100 set, so mask0 is 0xffff0100 and
        // ISSchedule's own default is used for primaryZone while every other argument is taken as
        // read. The reflected signature lists the sixteen property types in parameter order, then
        // the int mask and the marker type, whose argument is the trailing null; it must track
        // ISSchedule's parameters.
        return localConstructor.newInstance(availability, shifts, currentWeek, upcomingWeek, roles,
                zones, warehouseLocations, primaryRole, primaryZone, primaryWarehouseLocation,
                currentlyOnVacation, availabilityEnabled, hourlyPayDescription, hourlyPayHelpUrl,
                schedulingTierSecondWeekStartDate, schedulingTierPeriodAfterFirstWeek, mask0, null)
    }

    /**
     * Writes every property under its JSON key, in the same order as the options table and through
     * the same adapters that read them. Nullable properties are passed to their adapters as they
     * are. A null ISSchedule throws instead, so callers needing that must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ISSchedule?) {
        if (value == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availability")
        this.availabilityAdapter.toJson(writer, value.availability)
        writer.name("shifts")
        this.shiftsAdapter.toJson(writer, value.shifts)
        writer.name("current_week")
        this.shiftsAdapter.toJson(writer, value.currentWeek)
        writer.name("upcoming_week")
        this.shiftsAdapter.toJson(writer, value.upcomingWeek)
        writer.name("roles")
        this.rolesAdapter.toJson(writer, value.roles)
        writer.name("zones")
        this.zonesAdapter.toJson(writer, value.zones)
        writer.name("warehouse_locations")
        // The JSON key is plural while the property is warehouseLocation.
        this.warehouseLocationsAdapter.toJson(writer, value.warehouseLocation)
        writer.name("primary_role")
        this.primaryRoleAdapter.toJson(writer, value.primaryRole)
        writer.name("primary_zone")
        this.primaryZoneAdapter.toJson(writer, value.primaryZone)
        writer.name("primary_warehouse_location")
        this.primaryWarehouseLocationAdapter.toJson(writer, value.primaryWarehouseLocation)
        writer.name("currently_on_vacation")
        this.booleanAdapter.toJson(writer, value.currentlyOnVacation)
        writer.name("availability_enabled")
        this.booleanAdapter.toJson(writer, value.availabilityEnabled)
        writer.name("hourly_pay_description")
        this.stringAdapter.toJson(writer, value.hourlyPayDescription)
        writer.name("hourly_pay_help_url")
        this.stringAdapter.toJson(writer, value.hourlyPayHelpUrl)
        writer.name("scheduling_tier_second_week_start_date")
        this.stringAdapter.toJson(writer, value.schedulingTierSecondWeekStartDate)
        writer.name("scheduling_tier_period_after_first_week")
        this.booleanAdapter.toJson(writer, value.schedulingTierPeriodAfterFirstWeek)
        writer.endObject()
    }

    /**
     * Fixed label naming the target type, shown when the adapter is logged or printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ISSchedule)"
    }
}
