/*
 * Converts an outage response object to and from a JSON object with six snake_case keys, handing
 * each value to a per-type adapter obtained from the Moshi instance given to the constructor.
 * Reading walks the object's names, matches them against a fixed option list, and records in a bit
 * mask which of banner, shopper_types and surfaces were seen, so that absent ones can be given
 * defaults at the end. Writing always emits all six keys in a fixed order, null values included,
 * through the same adapters used for reading.
 */
package com.instacart.shopper.incident.outage.model

import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse.Banner
import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse.Config
import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse.ShopperType
import com.instacart.shopper.incident.outage.model.IncidentOutageNetworkResponse.Surface
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class IncidentOutageNetworkResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<IncidentOutageNetworkResponse>() {
    /**
     * Positions in this list are the numbers selectName returns and the when branches in fromJson
     * match on, so reordering names here means renumbering those branches.
     */
    private val options: JsonReader.Options =
            JsonReader.Options
                    .of("banner", "shopper_types", "batch_status", "warehouse_ids", "surfaces",
                            "config")

    private val nullableBannerAdapter: JsonAdapter<Banner?> =
            moshi.adapter(Banner::class.java, emptySet(), "banner")

    /**
     * Types.newParameterizedType builds List<ShopperType>, so Moshi returns a list adapter that
     * reads each element with the ShopperType adapter; the last argument is the property name
     * Moshi uses in its messages.
     */
    private val listOfShopperTypeAdapter: JsonAdapter<List<ShopperType>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, ShopperType::class.java),
            emptySet(), "shopperTypes")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "batchStatus")

    /**
     * Long::class.javaObjectType makes the element type the boxed Long, which a parameterized List
     * type needs.
     */
    private val listOfLongAdapter: JsonAdapter<List<Long>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Long::class.javaObjectType), emptySet(),
            "warehouseIds")

    private val listOfSurfaceAdapter: JsonAdapter<List<Surface>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Surface::class.java),
            emptySet(), "surfaces")

    private val nullableConfigAdapter: JsonAdapter<Config?> =
            moshi.adapter(Config::class.java, emptySet(), "config")

    /**
     * Consumes one JSON object and needs the reader positioned at its start; a repeated key
     * overwrites the earlier value, since each branch just reassigns.
     */
    override fun fromJson(reader: JsonReader): IncidentOutageNetworkResponse {
        val missingProperty: Set<String> = emptySet()
        var banner: Banner? = null
        var shopperTypes: List<ShopperType>? = null
        var batchStatus: String? = null
        var warehouseIds: List<Long>? = null
        var surfaces: List<Surface>? = null
        var config: Config? = null
        reader.beginObject()
        // Starts with all 32 bits set; the banner, shopper_types and surfaces branches clear bits
        // 0x1, 0x2 and 0x10, while batch_status, warehouse_ids and config never touch the mask.
        var mask0 = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value lets unrecognized keys, nested objects
                    // and arrays included, pass without failing.
                    reader.skipValue()
                }
                0 -> {
                    banner = nullableBannerAdapter.fromJson(reader)
                    // $mask is inverted, so we use AND to clear the bit
                    mask0 = mask0 and 0x0000_0001.inv()
                }
                // An explicit JSON null still clears the bit, so a null read here is passed on as
                // is rather than replaced by an empty list below.
                1 -> {
                    shopperTypes = listOfShopperTypeAdapter.fromJson(reader)
                    // $mask is inverted, so we use AND to clear the bit
                    mask0 = mask0 and 0x0000_0002.inv()
                }
                2 -> {
                    batchStatus = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    warehouseIds = listOfLongAdapter.fromJson(reader)
                }
                4 -> {
                    surfaces = listOfSurfaceAdapter.fromJson(reader)
                    // $mask is inverted, so we use AND to clear the bit
                    mask0 = mask0 and 0x0000_0010.inv()
                }
                5 -> {
                    config = nullableConfigAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        if (missingProperty.isNotEmpty()) {
            throw JsonDataException(missingProperty.joinToString("\n"))
        }
        // 0xFFFF_FFEC is -1 with bits 0x1, 0x2 and 0x10 cleared, so this path is taken only when
        // all three defaulted keys were present; JSON holding only banner leaves the mask at
        // 0xFFFF_FFFE and falls through.
        if (mask0 == 0xFFFF_FFEC.toInt()) {
            // Every parameter with a default value was present
            return IncidentOutageNetworkResponse(
                    banner = banner,
                    shopperTypes = shopperTypes,
                    batchStatus = batchStatus,
                    warehouseIds = warehouseIds,
                    surfaces = surfaces,
                    config = config
            )
        }
        // Apply default values for parameters that were absent.
        val localBanner = if ((mask0 and 0x0000_0001) == 0) banner else null
        // Continuing that example, bit 0x2 is still set, so shopperTypes becomes an empty list,
        // while banner keeps its read value because its bit was cleared.
        val localShopperTypes = if ((mask0 and 0x0000_0002) == 0) {
            shopperTypes
        } else emptyList()
        // A missing surfaces key likewise yields an empty list, whereas a missing batch_status,
        // warehouse_ids or config stays null only because its variable starts as null.
        val localSurfaces = if ((mask0 and 0x0000_0010) == 0) surfaces else emptyList()
        return IncidentOutageNetworkResponse(
                banner = localBanner,
                shopperTypes = localShopperTypes,
                batchStatus = batchStatus,
                warehouseIds = warehouseIds,
                surfaces = localSurfaces,
                config = config
        )
    }

    /**
     * Throws for a null argument instead of writing JSON null; otherwise every property, null ones
     * included, is written under its snake_case key in options order.
     */
    override fun toJson(writer: JsonWriter, value_: IncidentOutageNetworkResponse?) {
        if (value_ == null) {
            throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("banner")
        nullableBannerAdapter.toJson(writer, value_.banner)

        writer.name("shopper_types")
        listOfShopperTypeAdapter.toJson(writer, value_.shopperTypes)

        writer.name("batch_status")
        nullableStringAdapter.toJson(writer, value_.batchStatus)

        writer.name("warehouse_ids")
        listOfLongAdapter.toJson(writer, value_.warehouseIds)

        writer.name("surfaces")
        listOfSurfaceAdapter.toJson(writer, value_.surfaces)

        writer.name("config")
        nullableConfigAdapter.toJson(writer, value_.config)

        writer.endObject()
    }

    /**
     * Returns a fixed label naming the handled type; it plays no part in reading or writing.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("IncidentOutageNetworkResponse").append(')')
    }
}
