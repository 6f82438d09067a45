/*
 * Converts between JSON objects and ISWarehouseLocation with Moshi, mapping 42 snake_case keys
 * onto the model's properties. Construction fetches one delegate adapter per value type from the
 * Moshi instance, and properties of the same type share a delegate. fromJson reads the object once
 * and matches each key against a precomputed option table. It stores each value in a local and
 * clears one bit per key seen in two int masks. It then calls the primary constructor if every key
 * appeared, or otherwise the Kotlin defaults constructor through reflection, so absent keys take
 * the model's defaults, while toJson writes the same 42 keys in the same order.
 */
package com.instacart.shopper.data.batch

import com.instacart.telvaren.v2.model.ISPickupInstruction
import com.instacart.shopper.data.delivery.ISBagLocation
import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * All delegate lookups happen once, here; if Moshi cannot supply an adapter for any listed type,
 * creating this adapter throws instead of failing later during a read.
 */
class ISWarehouseLocationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISWarehouseLocation>() {
  /**
   * A name's position here is the index selectName returns, the case number in fromJson, the mask
   * bit and the constructor argument slot: index i below 32 is bit i of _mask0, and index 32 or
   * above is bit i - 32 of _mask1. For example, "locale" is index 33, so it clears bit 1 of _mask1
   * and goes into slot 33. Adding, removing or reordering names means renumbering the cases, the
   * masks, the mask check and the argument slots together.
   */
  val options: JsonReader.Options = JsonReader.Options.of("active", "alcohol", "bearing",
      "city", "warehouse", "distance", "id", "latitude", "longitude", "phone", "state", "street",
      "warehouse_id", "zip_code", "zone_id", "address", "short_address", "staged_orders_location",
      "locker_location", "name", "shoppers_info", "printers_available", "staging_locations",
      "alcohol_licenses_details", "bag_fee_rate_cents", "inventory_area_id", "payment_method",
      "staging_area", "show_checkout_card_for_batch_types", "pickup_instructions",
      "payment_cards_available", "payment_card_description", "payment_instructions", "locale",
      "parking_info", "retailer_lmd_config", "lmd_pickup_instructions", "tooltip",
      "bagging_instructions", "checkout_instructions", "barcode_keep_9th_digit",
      "default_map_marker_tooltip")

  /**
   * Shared by active, alcohol, printers_available and payment_cards_available; the trailing string
   * is only the field name Moshi puts in its error messages.
   */
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "active")

  /**
   * Shared by bearing, distance, latitude and longitude.
   */
  val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
      "bearing")

  /**
   * Used for all 15 String? properties: city, phone, state, street, zip_code, address,
   * short_address, staged_orders_location, locker_location, name, shoppers_info, payment_method,
   * payment_card_description, payment_instructions and locale.
   */
  val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "city")

  val nullableISWarehouseAdapter: JsonAdapter<ISWarehouse?> = moshi.adapter(ISWarehouse::class.java,
      emptySet(), "warehouse")

  /**
   * Shared by id, warehouse_id and zone_id.
   */
  val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

  /**
   * The parameterized type asks Moshi for an adapter of exactly Map<BagLocationType,
   * List<String>>, so the map keys go through Moshi's adapter for BagLocationType rather than
   * staying plain strings.
   */
  val nullableMapOfNullableKNullableVAdapter:
      JsonAdapter<Map<ISBagLocation.BagLocationType, List<String>>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java,
      ISBagLocation.BagLocationType::class.java,
      Types.newParameterizedType(List::class.java, String::class.java)), emptySet(),
      "stagingLocations")

  /**
   * List adapters are requested with their element type so each element is read by that element's
   * own adapter.
   */
  val nullableListOfNullableEAdapter: JsonAdapter<List<ISAlcoholLicensesDetail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISAlcoholLicensesDetail::class.java),
      emptySet(), "alcoholLicensesDetails")

  /**
   * Int::class.javaObjectType requests the boxed Integer so a JSON null can stay null in
   * bagFeeRateCents; the reflective constructor lookup uses the same boxed type to match the Int?
   * parameter.
   */
  val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "bagFeeRateCents")

  /**
   * Requested with the ZeroIfNull qualifier, so Moshi returns whatever adapter is registered for
   * that annotation instead of the plain long adapter; only inventory_area_id uses it.
   */
  val longAtZeroIfNullAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
      setOf(ZeroIfNull()), "inventoryAreaId")

  val nullableStagingAreaAdapter: JsonAdapter<ISWarehouseLocation.StagingArea?> =
      moshi.adapter(ISWarehouseLocation.StagingArea::class.java, emptySet(), "stagingArea")

  val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "showCheckoutCardForBatchTypes")

  val nullableListOfISPickupInstructionAdapter: JsonAdapter<List<ISPickupInstruction>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ISPickupInstruction::class.java),
          emptySet(), "pickupInstructions")

  /**
   * Shared by parking_info and bagging_instructions, which are both WarehouseLocationMetadata.
   */
  val nullableWarehouseLocationMetadataAdapter: JsonAdapter<WarehouseLocationMetadata?> =
      moshi.adapter(WarehouseLocationMetadata::class.java, emptySet(), "parkingInfo")

  val nullableISRetailerLmdConfigAdapter: JsonAdapter<ISRetailerLmdConfig?> =
      moshi.adapter(ISRetailerLmdConfig::class.java, emptySet(), "retailerLmdConfig")

  val nullableISLmdPickupInstructionsAdapter: JsonAdapter<ISLmdPickupInstructions?> =
      moshi.adapter(ISLmdPickupInstructions::class.java, emptySet(), "lmdPickupInstructions")

  val nullableISTooltipAdapter: JsonAdapter<ISTooltip?> = moshi.adapter(ISTooltip::class.java,
      emptySet(), "tooltip")

  val nullableCheckoutInstructionsAdapter: JsonAdapter<CheckoutInstructions?> =
      moshi.adapter(CheckoutInstructions::class.java, emptySet(), "checkoutInstructions")

  /**
   * Requested with the FalseIfNull qualifier, so the adapter registered for that annotation is
   * used; only barcode_keep_9th_digit goes through it.
   */
  val booleanAtFalseIfNullAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, setOf(FalseIfNull()), "barcodeKeep9thDigit")

  val nullableDefaultMapMarkerTooltipAdapter: JsonAdapter<DefaultMapMarkerTooltip?> =
      moshi.adapter(DefaultMapMarkerTooltip::class.java, emptySet(), "defaultMapMarkerTooltip")

  /**
   * Expects the reader to be at the start of a JSON object, because beginObject rejects anything
   * else, including a bare null. It returns a fully built model or throws. It never returns a
   * partly filled instance.
   */
  override fun fromJson(reader: JsonReader): ISWarehouseLocation {
    // Null values for non-null properties are collected and reported together.
    var errors: Set<Throwable> = emptySet()
    // These start values reach the model only for keys that appear: an absent key leaves its mask
    // bit set, and the defaults constructor then ignores the value passed in that slot.
    var active = false
    var alcohol = false
    var bearing = 0.0
    var city: String? = null
    var warehouse: ISWarehouse? = null
    var distance = 0.0
    var id = 0L
    var latitude = 0.0
    var longitude = 0.0
    var phone: String? = null
    var state: String? = null
    var street: String? = null
    var warehouseId = 0L
    var zipCode: String? = null
    var zoneId = 0L
    var address: String? = null
    var shortAddress: String? = null
    var stagedOrdersLocation: String? = null
    var lockerLocation: String? = null
    var name: String? = null
    var shoppersInfo: String? = null
    var printersAvailable = false
    var stagingLocations: Map<ISBagLocation.BagLocationType, List<String>>? = null
    var alcoholLicensesDetails: List<ISAlcoholLicensesDetail>? = null
    var bagFeeRateCents: Int? = null
    var inventoryAreaId = 0L
    var paymentMethod: String? = null
    var stagingArea: ISWarehouseLocation.StagingArea? = null
    var showCheckoutCardForBatchTypes: List<String>? = null
    var pickupInstructions: List<ISPickupInstruction>? = null
    var paymentCardsAvailable = false
    var paymentCardDescription: String? = null
    var paymentInstructions: String? = null
    var locale: String? = null
    var parkingInfo: WarehouseLocationMetadata? = null
    var retailerLmdConfig: ISRetailerLmdConfig? = null
    var lmdPickupInstructions: ISLmdPickupInstructions? = null
    var tooltip: ISTooltip? = null
    var baggingInstructions: WarehouseLocationMetadata? = null
    var checkoutInstructions: CheckoutInstructions? = null
    var barcodeKeep9thDigit = false
    var defaultMapMarkerTooltip: DefaultMapMarkerTooltip? = null
    // A cleared bit marks a property that was present; set bits fall back to the model's defaults.
    var _mask0 = -1
    // Covers indices 32 to 41, ten properties, so only its low ten bits are ever cleared and the
    // upper 22 stay set.
    var _mask1 = -1
    // Consumes the opening brace; endObject after the loop must match it.
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown names give -1. A key repeated in the JSON runs its case again, so the last value
      // wins and the mask bit simply stays cleared.
      when (reader.selectName(options)) {
        0 -> {
          val value = booleanAdapter.fromJson(reader)
          // A JSON null for a non-null property is recorded with both the Kotlin name and the JSON
          // key, and reading goes on so that every such null is reported together; the local keeps
          // its start value.
          if (value == null) {
            errors += Util.unexpectedNull("active", "active", reader)
          } else {
            active = value
          }
          // The bit is cleared even when the value was null, which does no harm because the errors
          // check throws before any construction. Example: 0xfffffffe clears bit 0, so a present
          // "active" turns -1 into 0xfffffffe.
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("alcohol", "alcohol", reader)
          } else {
            alcohol = value
          }
          _mask0 = _mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("bearing", "bearing", reader)
          } else {
            bearing = value
          }
          _mask0 = _mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // For nullable properties a JSON null is stored as null with no error, and the key still
          // counts as present. An explicit null therefore overrides any model default, while an
          // absent key keeps it.
          city = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          warehouse = nullableISWarehouseAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffffef.toInt()
        }
        5 -> {
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("distance", "distance", reader)
          } else {
            distance = value
          }
          _mask0 = _mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("id", "id", reader)
          } else {
            id = value
          }
          _mask0 = _mask0 and 0xffffffbf.toInt()
        }
        7 -> {
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("latitude", "latitude", reader)
          } else {
            latitude = value
          }
          _mask0 = _mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          val value = doubleAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("longitude", "longitude", reader)
          } else {
            longitude = value
          }
          _mask0 = _mask0 and 0xfffffeff.toInt()
        }
        9 -> {
          phone = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          state = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffffbff.toInt()
        }
        11 -> {
          street = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffff7ff.toInt()
        }
        12 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("warehouseId", "warehouse_id", reader)
          } else {
            warehouseId = value
          }
          _mask0 = _mask0 and 0xffffefff.toInt()
        }
        13 -> {
          zipCode = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffffdfff.toInt()
        }
        14 -> {
          val value = longAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("zoneId", "zone_id", reader)
          } else {
            zoneId = value
          }
          _mask0 = _mask0 and 0xffffbfff.toInt()
        }
        15 -> {
          address = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffff7fff.toInt()
        }
        16 -> {
          shortAddress = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          stagedOrdersLocation = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          lockerLocation = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffbffff.toInt()
        }
        19 -> {
          name = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfff7ffff.toInt()
        }
        20 -> {
          shoppersInfo = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffefffff.toInt()
        }
        21 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("printersAvailable", "printers_available", reader)
          } else {
            printersAvailable = value
          }
          _mask0 = _mask0 and 0xffdfffff.toInt()
        }
        22 -> {
          stagingLocations = nullableMapOfNullableKNullableVAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xffbfffff.toInt()
        }
        23 -> {
          alcoholLicensesDetails = nullableListOfNullableEAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xff7fffff.toInt()
        }
        24 -> {
          // An explicit null leaves bagFeeRateCents null and marks it present, so the model's
          // default for it is not applied.
          bagFeeRateCents = nullableIntAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfeffffff.toInt()
        }
        25 -> {
          // Whether a JSON null ever reaches the error branch depends on what the
          // ZeroIfNull-qualified adapter returns for it.
          val value = longAtZeroIfNullAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("inventoryAreaId", "inventory_area_id", reader)
          } else {
            inventoryAreaId = value
          }
          _mask0 = _mask0 and 0xfdffffff.toInt()
        }
        26 -> {
          paymentMethod = nullableStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfbffffff.toInt()
        }
        27 -> {
          stagingArea = nullableStagingAreaAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xf7ffffff.toInt()
        }
        28 -> {
          showCheckoutCardForBatchTypes = nullableListOfStringAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xefffffff.toInt()
        }
        29 -> {
          pickupInstructions = nullableListOfISPickupInstructionAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xdfffffff.toInt()
        }
        30 -> {
          val value = booleanAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("paymentCardsAvailable", "payment_cards_available", reader)
          } else {
            paymentCardsAvailable = value
          }
          _mask0 = _mask0 and 0xbfffffff.toInt()
        }
        31 -> {
          paymentCardDescription = nullableStringAdapter.fromJson(reader)
          // Index 31 is the top bit of _mask0, and 0x7fffffff already fits in Int, so no toInt is
          // needed. Once all 32 of this mask's keys are seen, _mask0 is 0.
          _mask0 = _mask0 and 0x7fffffff
        }
        32 -> {
          paymentInstructions = nullableStringAdapter.fromJson(reader)
          // From index 32 onward, bit positions start again at 0 in _mask1, so index 32 clears bit
          // 0.
          _mask1 = _mask1 and 0xfffffffe.toInt()
        }
        33 -> {
          locale = nullableStringAdapter.fromJson(reader)
          _mask1 = _mask1 and 0xfffffffd.toInt()
        }
        34 -> {
          parkingInfo = nullableWarehouseLocationMetadataAdapter.fromJson(reader)
          _mask1 = _mask1 and 0xfffffffb.toInt()
        }
        35 -> {
          retailerLmdConfig = nullableISRetailerLmdConfigAdapter.fromJson(reader)
          _mask1 = _mask1 and 0xfffffff7.toInt()
        }
        36 -> {
          lmdPickupInstructions = nullableISLmdPickupInstructionsAdapter.fromJson(reader)
          _mask1 = _mask1 and 0xffffffef.toInt()
        }
        37 -> {
          tooltip = nullableISTooltipAdapter.fromJson(reader)
          _mask1 = _mask1 and 0xffffffdf.toInt()
        }
        38 -> {
          // Reads with the same metadata adapter as parkingInfo but sets its own bit, bit 6 of
          // _mask1.
          baggingInstructions = nullableWarehouseLocationMetadataAdapter.fromJson(reader)
          _mask1 = _mask1 and 0xffffffbf.toInt()
        }
        39 -> {
          checkoutInstructions = nullableCheckoutInstructionsAdapter.fromJson(reader)
          _mask1 = _mask1 and 0xffffff7f.toInt()
        }
        40 -> {
          // As with inventory_area_id, whether null reaches the error branch depends on the
          // FalseIfNull-qualified adapter.
          val value = booleanAtFalseIfNullAdapter.fromJson(reader)
          if (value == null) {
            errors += Util.unexpectedNull("barcodeKeep9thDigit", "barcode_keep_9th_digit", reader)
          } else {
            barcodeKeep9thDigit = value
          }
          _mask1 = _mask1 and 0xfffffeff.toInt()
        }
        41 -> {
          defaultMapMarkerTooltip = nullableDefaultMapMarkerTooltipAdapter.fromJson(reader)
          _mask1 = _mask1 and 0xfffffdff.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName does not consume a name it cannot match, so skipName has to run first.
          // skipValue then drops the whole value, nested objects and arrays included, and the loop
          // resumes at the next key. Unknown keys never touch the masks.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace before any error is raised, so the reader has passed the whole
    // object even when the read fails.
    reader.endObject()
    // All collected messages go into one exception, one per line.
    if (errors.isNotEmpty()) {
      throw JsonDataException(errors.joinToString("\n"))
    }
    // The direct path runs only when all 42 keys were seen: _mask0 fully cleared, and _mask1
    // cleared in its low ten bits, which leaves 0xfffffc00, the complement of 0x3ff. Example: an
    // object missing only "tooltip" (index 37) leaves bit 5 set, so _mask1 is 0xfffffc20 and the
    // reflective branch runs.
    if (_mask0 == 0x0 && _mask1 == 0xfffffc00.toInt()) {
      // Every argument here was read from JSON, so the call needs no defaults and no reflection.
      return ISWarehouseLocation(
        active = active,
        alcohol = alcohol,
        bearing = bearing,
        city = city,
        warehouse = warehouse,
        distance = distance,
        id = id,
        latitude = latitude,
        longitude = longitude,
        phone = phone,
        state = state,
        street = street,
        warehouseId = warehouseId,
        zipCode = zipCode,
        zoneId = zoneId,
        address = address,
        shortAddress = shortAddress,
        stagedOrdersLocation = stagedOrdersLocation,
        lockerLocation = lockerLocation,
        name = name,
        shoppersInfo = shoppersInfo,
        printersAvailable = printersAvailable,
        stagingLocations = stagingLocations,
        alcoholLicensesDetails = alcoholLicensesDetails,
        bagFeeRateCents = bagFeeRateCents,
        inventoryAreaId = inventoryAreaId,
        paymentMethod = paymentMethod,
        stagingArea = stagingArea,
        showCheckoutCardForBatchTypes = showCheckoutCardForBatchTypes,
        pickupInstructions = pickupInstructions,
        paymentCardsAvailable = paymentCardsAvailable,
        paymentCardDescription = paymentCardDescription,
        paymentInstructions = paymentInstructions,
        locale = locale,
        parkingInfo = parkingInfo,
        retailerLmdConfig = retailerLmdConfig,
        lmdPickupInstructions = lmdPickupInstructions,
        tooltip = tooltip,
        baggingInstructions = baggingInstructions,
        checkoutInstructions = checkoutInstructions,
        barcodeKeep9thDigit = barcodeKeep9thDigit,
        defaultMapMarkerTooltip = defaultMapMarkerTooltip
      )
    } else {
      // The synthetic defaults constructor takes the masks and a marker after the properties.
      val localConstructor = ISWarehouseLocation::class.java.getDeclaredConstructor(
          Boolean::class.java, Boolean::class.java, Double::class.java, String::class.java,
          ISWarehouse::class.java, Double::class.java, Long::class.java, Double::class.java,
          Double::class.java, String::class.java, String::class.java, String::class.java,
          Long::class.java, String::class.java, Long::class.java, String::class.java,
          String::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.java, Map::class.java, List::class.java,
          Int::class.javaObjectType, Long::class.java, String::class.java,
          ISWarehouseLocation.StagingArea::class.java, List::class.java, List::class.java,
          Boolean::class.java, String::class.java, String::class.java, String::class.java,
          WarehouseLocationMetadata::class.java, ISRetailerLmdConfig::class.java,
          ISLmdPickupInstructions::class.java, ISTooltip::class.java,
          WarehouseLocationMetadata::class.java, CheckoutInstructions::class.java,
          Boolean::class.java, DefaultMapMarkerTooltip::class.java, Int::class.java,
          Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
      // The 42 property values plus _mask0, _mask1 and the marker slot make 45 entries, matching
      // the parameter types listed in the lookup above.
      val _constructorArgs = arrayOfNulls<Any>(45)
      // Slots must follow the constructor's parameter order, which here equals the option index
      // order. Primitive values are boxed into the Any array, and newInstance unboxes them.
      _constructorArgs[0] = active
      _constructorArgs[1] = alcohol
      _constructorArgs[2] = bearing
      _constructorArgs[3] = city
      _constructorArgs[4] = warehouse
      _constructorArgs[5] = distance
      _constructorArgs[6] = id
      _constructorArgs[7] = latitude
      _constructorArgs[8] = longitude
      _constructorArgs[9] = phone
      _constructorArgs[10] = state
      _constructorArgs[11] = street
      _constructorArgs[12] = warehouseId
      _constructorArgs[13] = zipCode
      _constructorArgs[14] = zoneId
      _constructorArgs[15] = address
      _constructorArgs[16] = shortAddress
      _constructorArgs[17] = stagedOrdersLocation
      _constructorArgs[18] = lockerLocation
      _constructorArgs[19] = name
      _constructorArgs[20] = shoppersInfo
      _constructorArgs[21] = printersAvailable
      _constructorArgs[22] = stagingLocations
      _constructorArgs[23] = alcoholLicensesDetails
      _constructorArgs[24] = bagFeeRateCents
      _constructorArgs[25] = inventoryAreaId
      _constructorArgs[26] = paymentMethod
      _constructorArgs[27] = stagingArea
      _constructorArgs[28] = showCheckoutCardForBatchTypes
      _constructorArgs[29] = pickupInstructions
      _constructorArgs[30] = paymentCardsAvailable
      _constructorArgs[31] = paymentCardDescription
      _constructorArgs[32] = paymentInstructions
      _constructorArgs[33] = locale
      _constructorArgs[34] = parkingInfo
      _constructorArgs[35] = retailerLmdConfig
      _constructorArgs[36] = lmdPickupInstructions
      _constructorArgs[37] = tooltip
      _constructorArgs[38] = baggingInstructions
      _constructorArgs[39] = checkoutInstructions
      _constructorArgs[40] = barcodeKeep9thDigit
      _constructorArgs[41] = defaultMapMarkerTooltip
      // The defaults constructor reads a set bit as an instruction to use the default. With _mask1
      // = 0xfffffc20, tooltip gets its default, and the null passed in slot 37 is ignored.
      _constructorArgs[42] = _mask0
      _constructorArgs[43] = _mask1
      // The marker parameter only tells this constructor apart from the others and is passed as
      // null.
      _constructorArgs[44] = null
      // Reflection wraps any exception thrown inside the constructor, such as a failing init
      // check, in InvocationTargetException.
      return localConstructor.newInstance(*_constructorArgs)
    }
  }

  /**
   * Writes all 42 keys in the options order, whatever was present when the object was read, so
   * reading and then writing turns absent keys into explicit values. Null property values are
   * handed to their delegates as null, and whether a name with null appears in the output depends
   * on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, location: ISWarehouseLocation?) {
    if (location == null) {
      throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Opens the object; every name and value below goes inside it.
    writer.beginObject()
    writer.name("active")
    // Primitive values are boxed on the way into the delegate, so the non-null adapters never see
    // null here.
    booleanAdapter.toJson(writer, location.active)
    writer.name("alcohol")
    booleanAdapter.toJson(writer, location.alcohol)
    writer.name("bearing")
    doubleAdapter.toJson(writer, location.bearing)
    writer.name("city")
    nullableStringAdapter.toJson(writer, location.city)
    writer.name("warehouse")
    nullableISWarehouseAdapter.toJson(writer, location.warehouse)
    writer.name("distance")
    doubleAdapter.toJson(writer, location.distance)
    writer.name("id")
    longAdapter.toJson(writer, location.id)
    writer.name("latitude")
    doubleAdapter.toJson(writer, location.latitude)
    writer.name("longitude")
    doubleAdapter.toJson(writer, location.longitude)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, location.phone)
    writer.name("state")
    nullableStringAdapter.toJson(writer, location.state)
    writer.name("street")
    nullableStringAdapter.toJson(writer, location.street)
    writer.name("warehouse_id")
    longAdapter.toJson(writer, location.warehouseId)
    writer.name("zip_code")
    nullableStringAdapter.toJson(writer, location.zipCode)
    writer.name("zone_id")
    longAdapter.toJson(writer, location.zoneId)
    writer.name("address")
    nullableStringAdapter.toJson(writer, location.address)
    writer.name("short_address")
    nullableStringAdapter.toJson(writer, location.shortAddress)
    writer.name("staged_orders_location")
    nullableStringAdapter.toJson(writer, location.stagedOrdersLocation)
    writer.name("locker_location")
    nullableStringAdapter.toJson(writer, location.lockerLocation)
    writer.name("name")
    nullableStringAdapter.toJson(writer, location.name)
    writer.name("shoppers_info")
    nullableStringAdapter.toJson(writer, location.shoppersInfo)
    writer.name("printers_available")
    booleanAdapter.toJson(writer, location.printersAvailable)
    writer.name("staging_locations")
    nullableMapOfNullableKNullableVAdapter.toJson(writer, location.stagingLocations)
    writer.name("alcohol_licenses_details")
    nullableListOfNullableEAdapter.toJson(writer, location.alcoholLicensesDetails)
    writer.name("bag_fee_rate_cents")
    nullableIntAdapter.toJson(writer, location.bagFeeRateCents)
    writer.name("inventory_area_id")
    // Writing goes through the same ZeroIfNull-qualified adapter used for reading, so any special
    // handling it has applies both ways.
    longAtZeroIfNullAdapter.toJson(writer, location.inventoryAreaId)
    writer.name("payment_method")
    nullableStringAdapter.toJson(writer, location.paymentMethod)
    writer.name("staging_area")
    nullableStagingAreaAdapter.toJson(writer, location.stagingArea)
    writer.name("show_checkout_card_for_batch_types")
    nullableListOfStringAdapter.toJson(writer, location.showCheckoutCardForBatchTypes)
    writer.name("pickup_instructions")
    nullableListOfISPickupInstructionAdapter.toJson(writer, location.pickupInstructions)
    writer.name("payment_cards_available")
    booleanAdapter.toJson(writer, location.paymentCardsAvailable)
    writer.name("payment_card_description")
    nullableStringAdapter.toJson(writer, location.paymentCardDescription)
    writer.name("payment_instructions")
    nullableStringAdapter.toJson(writer, location.paymentInstructions)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, location.locale)
    writer.name("parking_info")
    nullableWarehouseLocationMetadataAdapter.toJson(writer, location.parkingInfo)
    writer.name("retailer_lmd_config")
    nullableISRetailerLmdConfigAdapter.toJson(writer, location.retailerLmdConfig)
    writer.name("lmd_pickup_instructions")
    nullableISLmdPickupInstructionsAdapter.toJson(writer, location.lmdPickupInstructions)
    writer.name("tooltip")
    nullableISTooltipAdapter.toJson(writer, location.tooltip)
    writer.name("bagging_instructions")
    nullableWarehouseLocationMetadataAdapter.toJson(writer, location.baggingInstructions)
    writer.name("checkout_instructions")
    nullableCheckoutInstructionsAdapter.toJson(writer, location.checkoutInstructions)
    writer.name("barcode_keep_9th_digit")
    // Written through the FalseIfNull-qualified adapter to match how this key is read.
    booleanAtFalseIfNullAdapter.toJson(writer, location.barcodeKeep9thDigit)
    writer.name("default_map_marker_tooltip")
    nullableDefaultMapMarkerTooltipAdapter.toJson(writer, location.defaultMapMarkerTooltip)
    // Closes the object opened by beginObject; the two calls must stay paired.
    writer.endObject()
  }

  /**
   * The 51 is only the builder's starting capacity. The text names the model type this adapter
   * handles, which is useful when adapters are printed while debugging.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("ISWarehouseLocation").append(')') }
}
