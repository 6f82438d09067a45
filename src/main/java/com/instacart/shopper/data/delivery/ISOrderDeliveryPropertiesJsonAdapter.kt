/*
 * Converts ISOrderDeliveryProperties to and from a JSON object with seven snake_case keys. Each
 * value goes to a nested adapter, and these adapters are fetched from the Moshi instance once, at
 * construction. fromJson accepts the keys in any order, skips unknown ones and records in a bit
 * mask which keys it saw. That mask then picks between the plain constructor and the defaults
 * constructor, which is called by reflection. toJson writes all seven keys in one fixed order, and
 * because every property is nullable, a JSON null is stored as it is rather than reported.
 */
package com.instacart.shopper.data.delivery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

public class ISOrderDeliveryPropertiesJsonAdapter(moshi: Moshi) :
        JsonAdapter<ISOrderDeliveryProperties>() {
    /**
     * The position of each name here is the number selectName returns, so this order must match
     * the when branches in fromJson; reordering one without the other sends values to the wrong
     * property.
     */
    val options: JsonReader.Options = JsonReader.Options.of("customer_vehicle",
            "pickup_delegate", "customer_parking_spot_information", "customer_arrived_at",
            "delivery_driver", "driver_vehicle", "handoff_type")

    /**
     * The adapter is looked up by type, so whatever the Moshi instance supplies for
     * ISCustomerVehicle is used; the last argument only names the property for Moshi's messages.
     */
    val nullableISCustomerVehicleAdapter: JsonAdapter<ISCustomerVehicle?> =
            moshi.adapter(ISCustomerVehicle::class.java, emptySet(), "customerVehicle")

    val nullableISCustomerDelegateAdapter: JsonAdapter<ISCustomerDelegate?> =
            moshi.adapter(ISCustomerDelegate::class.java, emptySet(), "pickupDelegate")

    val nullableISParkingSpotInformationAdapter: JsonAdapter<ISParkingSpotInformation?> =
            moshi.adapter(ISParkingSpotInformation::class.java, emptySet(),
                    "customerParkingSpotInformation")

    /**
     * How a JSON value becomes a Date depends entirely on the Date adapter the given Moshi
     * instance supplies.
     */
    val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "customerArrivedAt")

    val nullableDeliveryDriverAdapter: JsonAdapter<DeliveryDriver?> =
            moshi.adapter(DeliveryDriver::class.java, emptySet(), "deliveryDriver")

    val nullableDriverVehicleAdapter: JsonAdapter<DriverVehicle?> =
            moshi.adapter(DriverVehicle::class.java, emptySet(), "driverVehicle")

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "handoffType")

    public override fun fromJson(reader: JsonReader): ISOrderDeliveryProperties {
        // Every local starts as null, and that null is what gets passed for a key that never
        // appears; on the reflective path the constructor replaces such placeholders with the
        // declared defaults.
        var customerVehicle: ISCustomerVehicle? = null
        var pickupDelegate: ISCustomerDelegate? = null
        var customerParkingSpotInformation: ISParkingSpotInformation? = null
        var customerArrivedAt: Date? = null
        var deliveryDriver: DeliveryDriver? = null
        var driverVehicle: DriverVehicle? = null
        var handoffType: String? = null
        val errors: Set<Throwable> = emptySet()
        reader.beginObject()
        // -1 has all 32 bits set, and bit n is cleared when the key at index n in options is read.
        // A bit still set means that parameter was absent, so by Kotlin's defaults-constructor
        // convention it takes its default.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // customer_vehicle
                    customerVehicle = nullableISCustomerVehicleAdapter.fromJson(reader)
                    // Cleared even when the value is JSON null, so an explicit null overrides the
                    // default instead of falling back to it.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    // pickup_delegate
                    pickupDelegate = nullableISCustomerDelegateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    // customer_parking_spot_information
                    customerParkingSpotInformation =
                            nullableISParkingSpotInformationAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    // customer_arrived_at
                    customerArrivedAt = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    // delivery_driver
                    deliveryDriver = nullableDeliveryDriverAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                5 -> {
                    // driver_vehicle
                    driverVehicle = nullableDriverVehicleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffdf.toInt()
                }
                6 -> {
                    // handoff_type
                    handoffType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (errors.isNotEmpty()) {
            throw JsonDataException(errors.joinToString("\n"))
        }
        // Only the low seven bits cleared means every key was present. Example: a body with just
        // customer_vehicle and handoff_type gives -1 and not 0x01 and not 0x40 = 0xffffffbe, so
        // the reflective branch runs and the other five parameters get defaults; the trailing null
        // fills the marker parameter.
        if (mask0 == 0xffffff80.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ISOrderDeliveryProperties(customerVehicle, pickupDelegate,
                    customerParkingSpotInformation, customerArrivedAt, deliveryDriver, driverVehicle,
                    handoffType)
        } else {
            // Reflectively invoke the synthetic defaults constructor (slow)
            return ISOrderDeliveryProperties::class.java.getDeclaredConstructor(
                    ISCustomerVehicle::class.java, ISCustomerDelegate::class.java,
                    ISParkingSpotInformation::class.java, Date::class.java,
                    DeliveryDriver::class.java, DriverVehicle::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .newInstance(customerVehicle, pickupDelegate,
                    customerParkingSpotInformation, customerArrivedAt, deliveryDriver, driverVehicle,
                    handoffType, mask0, null)
        }
    }

    /**
     * Writing a null ISOrderDeliveryProperties throws here, so callers that may hold null must
     * wrap this adapter with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: ISOrderDeliveryProperties?) {
        value ?: throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("customer_vehicle")
        nullableISCustomerVehicleAdapter.toJson(writer, value.customerVehicle)
        writer.name("pickup_delegate")
        nullableISCustomerDelegateAdapter.toJson(writer, value.pickupDelegate)
        writer.name("customer_parking_spot_information")
        nullableISParkingSpotInformationAdapter.toJson(writer,
                value.customerParkingSpotInformation)
        writer.name("customer_arrived_at")
        nullableDateAdapter.toJson(writer, value.customerArrivedAt)
        writer.name("delivery_driver")
        nullableDeliveryDriverAdapter.toJson(writer, value.deliveryDriver)
        writer.name("driver_vehicle")
        nullableDriverVehicleAdapter.toJson(writer, value.driverVehicle)
        writer.name("handoff_type")
        nullableStringAdapter.toJson(writer, value.handoffType)
        writer.endObject()
    }

    public override fun toString(): String =
            buildString(42) {
                append("GeneratedJsonAdapter(").append("ISOrderDeliveryProperties")
                append(')')
            }
}
