/*
 * Reads and writes StowageSession as a JSON object with six keys. fromJson reads each known key
 * through its own nested adapter and skips unknown keys. It gathers null or missing required
 * values into a set of messages that are thrown together, and it tracks in a bitmask which
 * defaulted properties were seen. If all five appeared, it calls the primary constructor;
 * otherwise it calls the synthetic default-argument constructor with that mask. toJson writes all
 * six keys in a fixed order.
 */
package com.instacart.shopper.data.wms.stowage

import com.instacart.shopper.data.wms.DamagedItem
import com.instacart.shopper.data.wms.DesiredLocation
import com.instacart.shopper.data.wms.ProductDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class StowageSessionJsonAdapter(moshi: Moshi) : JsonAdapter<StowageSession>() {

    /**
     * selectName returns a key's index in this order, and the when branches in fromJson depend on
     * it, so reordering these keys means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "stowageSessionId", "quantity", "item", "location", "desiredLocations", "damagedItems"
    )

    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(), "sessionId")

    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "quantity")

    private val nullableProductDetailsAdapter = moshi.adapter<ProductDetails?>(ProductDetails::class.java, emptySet(), "productDetails")

    private val nullableScannedLocationAdapter = moshi.adapter<ScannedLocation?>(ScannedLocation::class.java, emptySet(), "scannedLocation")

    private val listOfDesiredLocationAdapter = moshi.adapter<List<DesiredLocation>?>(

        Types.newParameterizedType(List::class.java, DesiredLocation::class.java), emptySet(), "desiredLocations"
    )

    private val listOfDamagedItemAdapter = moshi.adapter<List<DamagedItem>?>(

        Types.newParameterizedType(List::class.java, DamagedItem::class.java), emptySet(), "damagedItems"
    )

    override fun fromJson(reader: JsonReader): StowageSession {
        var sessionId: Long? = null
        var quantity: Double? = null
        var productDetails: ProductDetails? = null
        var scannedLocation: ScannedLocation? = null
        var desiredLocations: List<DesiredLocation>? = null
        var damagedItems: List<DamagedItem>? = null

        // Starts with every bit set, and reading key n, for n from 1 to 5, clears bit n. Each bit
        // left set tells the default-args constructor to use that parameter's default. Bit 0, for
        // sessionId, is never cleared.
        var mark: Int = -1
        reader.beginObject()
        var hasJsonMissing: Boolean = false
        var _missingProperties: kotlin.collections.Set<String> = emptySet()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    val value = longAdapter.fromJson(reader)
                    if (value == null) {
                        _missingProperties += Util.unexpectedNull("sessionId", "stowageSessionId", reader).message.orEmpty()
                        hasJsonMissing = true
                    } else sessionId = value
                }
                1 -> {
                    quantity = nullableDoubleAdapter.fromJson(reader)
                    // -3 is every bit except bit 1 (value 2); the later masks -5, -9, -17 and -33
                    // clear bits 2 to 5 in the same way.
                    mark = mark and -3
                }
                2 -> {
                    productDetails = nullableProductDetailsAdapter.fromJson(reader)
                    mark = mark and -5
                }
                3 -> {
                    scannedLocation = nullableScannedLocationAdapter.fromJson(reader)
                    mark = mark and -9
                }
                4 -> {
                    val value = listOfDesiredLocationAdapter.fromJson(reader)
                    if (value == null) {
                        // A JSON null here is an error, although leaving the key out is not; the
                        // bit is still cleared, but the exception thrown below stops construction.
                        _missingProperties += Util.unexpectedNull("desiredLocations", "desiredLocations", reader).message.orEmpty()
                    } else desiredLocations = value
                    mark = mark and -17
                }
                5 -> {
                    val value = listOfDamagedItemAdapter.fromJson(reader)
                    if (value == null) {
                        _missingProperties += Util.unexpectedNull("damagedItems", "damagedItems", reader).message.orEmpty()
                    } else damagedItems = value
                    mark = mark and -33
                }
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }
            }
        }
        reader.endObject()
        // sessionId is the only property without a default; hasJsonMissing keeps a JSON null for
        // it from being reported twice.
        if (sessionId == null && (!hasJsonMissing)) {
            _missingProperties += (Util.missingProperty("sessionId", "stowageSessionId", reader).message.orEmpty())
        }
        if (_missingProperties.size != 0) throw JsonDataException(_missingProperties.joinToString("\n"))
        // -63 is -1 with bits 1 to 5 cleared, which means all five defaulted keys were read, and
        // the earlier null checks make both lists non-null here. For example, JSON with only
        // stowageSessionId and quantity leaves mark at -3, so the else branch runs and
        // productDetails, scannedLocation and both lists take their defaults.
        val result = if (mark == -63) StowageSession(
            sessionId = sessionId!!,
            quantity = quantity,
            productDetails = productDetails,
            scannedLocation = scannedLocation,
            desiredLocations = desiredLocations!!,
            damagedItems = damagedItems!!
        ) else {
            // Properties left unset by the JSON take their defaults through the synthetic default-args constructor
            val constructorToUse: Constructor<StowageSession> = this.constructorRef ?: StowageSession::class.java.getDeclaredConstructor(Long::class.javaPrimitiveType, Double::class.javaObjectType, ProductDetails::class.java, ScannedLocation::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).apply { this@StowageSessionJsonAdapter.constructorRef = this }
            // Arguments match the constructor looked up above: the six properties, then the mask,
            // then null for the marker parameter.
            constructorToUse.newInstance(sessionId!!, quantity, productDetails, scannedLocation, desiredLocations, damagedItems, mark, null)
        }
        return result
    }

    override fun toJson(writer: JsonWriter, value: StowageSession?) {
        if (value == null) throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("stowageSessionId")
        longAdapter.toJson(writer, value.sessionId)
        writer.name("quantity")
        nullableDoubleAdapter.toJson(writer, value.quantity)
        writer.name("item")
        nullableProductDetailsAdapter.toJson(writer, value.productDetails)
        writer.name("location")
        nullableScannedLocationAdapter.toJson(writer, value.scannedLocation)
        writer.name("desiredLocations")
        listOfDesiredLocationAdapter.toJson(writer, value.desiredLocations)
        writer.name("damagedItems")
        listOfDamagedItemAdapter.toJson(writer, value.damagedItems)
        writer.endObject()
    }

    /**
     * Holds the default-args constructor after its first reflective lookup in fromJson; it stays
     * null until some JSON object omits a defaulted key.
     */
    private var constructorRef: Constructor<StowageSession>? = null
    override fun toString(): String = "GeneratedJsonAdapter(StowageSession)"
}
