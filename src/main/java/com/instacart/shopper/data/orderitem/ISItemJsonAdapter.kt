/*
 * Converts ISItem values to and from JSON objects with snake_case keys, handing each property to a
 * Moshi adapter looked up once in the constructor. Reading matches each key against a fixed name
 * table and stores the decoded value in a local. It also clears that key's bit in one of two
 * presence masks, and records an error instead of a value when a non-nullable property decodes to
 * null. After the object closes, recorded errors are thrown together; otherwise the item is built
 * by the primary constructor when every key was seen, or by Kotlin's synthetic default-argument
 * constructor, given the masks, when some were missing. Writing emits all 49 properties in the
 * same order as the name table.
 */
package com.instacart.shopper.data.orderitem

import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * Holds only the delegate adapters, fixed at construction; all reading state lives in locals of
 * fromJson, so one instance carries nothing from one call to the next.
 */
public class ISItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ISItem>() {
  /**
   * A name's position here is the index selectName returns, which picks the when branch and the
   * mask bit, so index 0 is id and index 48 is requires_item_image_match. Inserting or reordering
   * a name shifts every later branch and bit. Several keys differ from the property they fill,
   * such as localized_size_uom_variable for sizeUomVariable, location_color for locationColorHex
   * and request_unit for customerRequestUnit.
   */
  val options: JsonReader.Options = JsonReader.Options.of("id", "brand_name", "name",
      "display_name", "display_size", "user_description", "tags", "large_image_url", "alcoholic",
      "currency", "header_name", "header_info_icon_type", "location_name",
      "aisle_or_top_level_location_name", "localized_size_uom_variable", "location_color", "rank",
      "item_location_on_map", "price_per_unit", "cost_price_per_unit", "cost_unit", "par_weight",
      "aisle_id", "department_id", "should_scan", "should_scan_multiple_package", "product_codes",
      "product_id", "product_type", "shopper_added", "user_added", "unlisted", "primary_image_url",
      "is_snap_eligible", "variants", "can_separate_bunches", "product_category", "storage_temp",
      "tobacco", "restricted_otc", "sku", "digital_scale_scan_type", "plu_array", "request_unit",
      "display_request_unit", "need_plu_validation", "validation_rules", "item_location_details",
      "requires_item_image_match")

  /**
   * The third argument is the property name Moshi uses when reporting that no adapter exists for
   * the type; this delegate serves only id.
   */
  val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "id")

  /**
   * Shared by every nullable String property in both directions, for example brand_name, sku and
   * display_request_unit.
   */
  val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "brandName")

  /**
   * Same String type as nullableStringAdapter, but used only for display_name, whose null result
   * fromJson treats as an error.
   */
  val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "displayName")

  /**
   * Built from the same List<String> type as nullableListOfNullableEAdapter; only the declared
   * Kotlin nullability differs, and tags is the one list key whose null is reported as an error.
   */
  val listOfNullableEAdapter: JsonAdapter<List<String>> = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "tags")

  /**
   * Serves every non-nullable Boolean without a qualifier, for example alcoholic, should_scan,
   * tobacco and requires_item_image_match; a null from it becomes an error.
   */
  val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "isAlcoholic")

  val nullableHeaderInfoIconTypeAdapter: JsonAdapter<HeaderInfoIconType?> =
      moshi.adapter<HeaderInfoIconType?>(HeaderInfoIconType::class.java, emptySet(),
      "headerInfoIconType")

  /**
   * Requested with the ZeroIfNull qualifier, so Moshi resolves whichever adapter is registered for
   * that annotation rather than the plain Long one; this field serves only rank.
   */
  val longAtZeroIfNullAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      setOf(ZeroIfNull()), "rank")

  val nullableItemLocationMapAdapter: JsonAdapter<ItemLocationMap?> =
      moshi.adapter<ItemLocationMap?>(ItemLocationMap::class.java, emptySet(), "itemLocationMap")

  val doubleAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      emptySet(), "pricePerUnit")

  val costUnitAdapter: JsonAdapter<CostUnit> = moshi.adapter<CostUnit>(CostUnit::class.java,
      emptySet(), "costUnit")

  /**
   * The Double counterpart of the qualified Long lookup, used only for par_weight; price_per_unit
   * and cost_price_per_unit use the unqualified doubleAdapter.
   */
  val doubleAtZeroIfNullAdapter: JsonAdapter<Double> = moshi.adapter<Double>(Double::class.java,
      setOf(ZeroIfNull()), "parWeight")

  /**
   * aisleIdAdapter, departmentIdAdapter and productIdAdapter ask for the same Long-with-ZeroIfNull
   * pairing as longAtZeroIfNullAdapter, each held in its own field.
   */
  val aisleIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      setOf(ZeroIfNull()), "aisleId")

  val departmentIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      setOf(ZeroIfNull()), "departmentId")

  /**
   * Shared by product_codes and plu_array, whose values are stored as decoded, null included.
   */
  val nullableListOfNullableEAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "productCodes")

  val productIdAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      setOf(ZeroIfNull()), "productId")

  /**
   * The only FalseIfNull-qualified delegate, used for is_snap_eligible in both directions.
   */
  val booleanAtFalseIfNullAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      setOf(FalseIfNull()), "isSnapEligible")

  /**
   * Its result is stored as is, so a JSON null leaves variants null while still clearing its mask
   * bit.
   */
  val variantsAdapter: JsonAdapter<List<ItemVariant>?> =
      moshi.adapter<List<ItemVariant>?>(Types.newParameterizedType(List::class.java,
      ItemVariant::class.java), emptySet(), "variants")

  val nullableProductCategoryAdapter: JsonAdapter<ProductCategory?> =
      moshi.adapter<ProductCategory?>(ProductCategory::class.java, emptySet(), "productCategory")

  val nullableStorageTempAdapter: JsonAdapter<StorageTemp?> =
      moshi.adapter<StorageTemp?>(StorageTemp::class.java, emptySet(), "storageTemp")

  /**
   * Every null result from this delegate is turned into an error, which is what lets the direct
   * construction path cast digitalScaleScanType without a check.
   */
  val digitalScaleScanTypeAdapter: JsonAdapter<ISItem.DigitalScaleScanType> =
      moshi.adapter<ISItem.DigitalScaleScanType>(ISItem.DigitalScaleScanType::class.java,
      emptySet(), "digitalScaleScanType")

  val nullableCustomerRequestUnitAdapter: JsonAdapter<CustomerRequestUnit?> =
      moshi.adapter<CustomerRequestUnit?>(CustomerRequestUnit::class.java, emptySet(),
      "customerRequestUnit")

  val validationRulesAdapter: JsonAdapter<List<HydraValidationRule>> =
      moshi.adapter<List<HydraValidationRule>>(Types.newParameterizedType(List::class.java,
      HydraValidationRule::class.java), emptySet(), "validationRules")

  val nullableItemLocationDetailsAdapter: JsonAdapter<ItemLocationDetails?> =
      moshi.adapter<ItemLocationDetails?>(ItemLocationDetails::class.java, emptySet(),
      "itemLocationDetails")

  /**
   * The initial capacity of 28 matches the result exactly: 21 characters for
   * "GeneratedJsonAdapter(", 6 for "ISItem" and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("ISItem").append(')') }

  /**
   * Reads one JSON object into an ISItem. A missing key is not an error here: its mask bit stays
   * set and the default-argument constructor supplies that parameter. Only a null decoded for a
   * non-nullable property fails, and those failures are raised together after the whole object is
   * consumed.
   */
  override fun fromJson(reader: JsonReader): ISItem {
      // Null values for required properties are collected and reported together at the end.
      var errors: Set<String?> = emptySet()
      // Presence bits: both masks start as all ones, and reading key index i clears bit i of mask0
      // for i below 32, or bit i minus 32 of mask1 otherwise. A bit still set after the loop marks
      // a property absent from the JSON; Kotlin's default-argument constructors read a set bit as
      // "use the default".
      var mask0 = -1
      // Only the low 17 bits of mask1 are ever cleared, for indices 32 through 48; bits 17 to 31
      // stay set for the whole call.
      var mask1 = -1
      // Primitive locals start at zero or false as placeholders; when their key is missing, the
      // set mask bit makes the constructor ignore the placeholder passed in.
      var id = 0L
      // Reference locals start null and stay null both when the key is missing and when the JSON
      // value is null; only the mask tells those two cases apart.
      var brandName: String? = null
      var name: String? = null
      var displayName: String? = null
      var displaySize: String? = null
      var userDescription: String? = null
      var tags: List<String>? = null
      var largeImageUrl: String? = null
      var isAlcoholic = false
      var currency: String? = null
      var headerName: String? = null
      var headerInfoIconType: HeaderInfoIconType? = null
      var locationName: String? = null
      var aisleOrTopLevelLocationName: String? = null
      var sizeUomVariable: String? = null
      var locationColorHex: String? = null
      var rank = 0L
      var itemLocationMap: ItemLocationMap? = null
      var pricePerUnit = 0.0
      var costPricePerUnit = 0.0
      var costUnit: CostUnit? = null
      var parWeight = 0.0
      var aisleId = 0L
      var departmentId = 0L
      var shouldScan = false
      var shouldScanMultiplePackage = false
      var productCodes: List<String>? = null
      var productId = 0L
      var productType: String? = null
      var isShopperAdded = false
      var isUserAdded = false
      var isUnlisted = false
      var primaryImageUrl: String? = null
      var isSnapEligible = false
      var variants: List<ItemVariant>? = null
      var canSeparateBunches = false
      var productCategory: ProductCategory? = null
      var storageTemp: StorageTemp? = null
      var tobacco = false
      var restrictedOtc = false
      var sku: String? = null
      var digitalScaleScanType: ISItem.DigitalScaleScanType? = null
      var pluArray: List<String>? = null
      var customerRequestUnit: CustomerRequestUnit? = null
      var displayRequestUnit: String? = null
      var needPluValidation = false
      var validationRules: List<HydraValidationRule>? = null
      var itemLocationDetails: ItemLocationDetails? = null
      var requiresItemImageMatch = false
      // Moshi throws here if the next token is not the start of an object, before any field is
      // read.
      reader.beginObject()
      while (reader.hasNext()) {
        // selectName yields the key's index in options, or -1 when the key matches no entry.
        when (reader.selectName(options)) {
          // Pattern for non-nullable properties: a null result adds a message naming both the
          // Kotlin property and the JSON key, and the local keeps its placeholder. The bit is
          // cleared either way, so the key counts as present, and a repeated key simply overwrites
          // the earlier value.
          0 -> {
            val value = longAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("id", "id", reader).message
            } else {
              id = value
            }
            mask0 = mask0 and 0x0001.inv()
          }
          // Pattern for nullable properties: the decoded value, null included, is stored directly
          // and never produces an error.
          1 -> {
            brandName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0002.inv()
          }
          2 -> {
            name = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0004.inv()
          }
          3 -> {
            val value = stringAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("displayName", "display_name", reader).message
            } else {
              displayName = value
            }
            mask0 = mask0 and 0x0008.inv()
          }
          4 -> {
            displaySize = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0010.inv()
          }
          5 -> {
            userDescription = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0020.inv()
          }
          6 -> {
            val value = listOfNullableEAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("tags", "tags", reader).message
            } else {
              tags = value
            }
            mask0 = mask0 and 0x0040.inv()
          }
          7 -> {
            largeImageUrl = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0080.inv()
          }
          8 -> {
            val value = booleanAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("isAlcoholic", "alcoholic", reader).message
            } else {
              isAlcoholic = value
            }
            mask0 = mask0 and 0x0100.inv()
          }
          9 -> {
            currency = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0200.inv()
          }
          10 -> {
            headerName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x0400.inv()
          }
          11 -> {
            headerInfoIconType = nullableHeaderInfoIconTypeAdapter.fromJson(reader)
            mask0 = mask0 and 0x0800.inv()
          }
          12 -> {
            locationName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x1000.inv()
          }
          13 -> {
            aisleOrTopLevelLocationName = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x2000.inv()
          }
          14 -> {
            sizeUomVariable = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x4000.inv()
          }
          15 -> {
            locationColorHex = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x8000.inv()
          }
          // The null check stays even with the ZeroIfNull-qualified delegate; whether it can fire
          // depends on the adapter registered for that qualifier.
          16 -> {
            val value = longAtZeroIfNullAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("rank", "rank", reader).message
            } else {
              rank = value
            }
            // 0x1_0000 is bit 16, matching index 16, the first bit above the four hex digits used
            // for indices 0 to 15.
            mask0 = mask0 and 0x1_0000.inv()
          }
          17 -> {
            itemLocationMap = nullableItemLocationMapAdapter.fromJson(reader)
            mask0 = mask0 and 0x2_0000.inv()
          }
          18 -> {
            val value = doubleAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("pricePerUnit", "price_per_unit", reader).message
            } else {
              pricePerUnit = value
            }
            mask0 = mask0 and 0x4_0000.inv()
          }
          19 -> {
            val value = doubleAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("costPricePerUnit", "cost_price_per_unit",
                  reader).message
            } else {
              costPricePerUnit = value
            }
            mask0 = mask0 and 0x8_0000.inv()
          }
          20 -> {
            val value = costUnitAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("costUnit", "cost_unit", reader).message
            } else {
              costUnit = value
            }
            mask0 = mask0 and 0x10_0000.inv()
          }
          21 -> {
            val value = doubleAtZeroIfNullAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("parWeight", "par_weight", reader).message
            } else {
              parWeight = value
            }
            mask0 = mask0 and 0x20_0000.inv()
          }
          22 -> {
            val value = aisleIdAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("aisleId", "aisle_id", reader).message
            } else {
              aisleId = value
            }
            mask0 = mask0 and 0x40_0000.inv()
          }
          23 -> {
            val value = departmentIdAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("departmentId", "department_id", reader).message
            } else {
              departmentId = value
            }
            mask0 = mask0 and 0x80_0000.inv()
          }
          24 -> {
            val value = booleanAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("shouldScan", "should_scan", reader).message
            } else {
              shouldScan = value
            }
            mask0 = mask0 and 0x100_0000.inv()
          }
          25 -> {
            val value = booleanAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("shouldScanMultiplePackage",
                  "should_scan_multiple_package", reader).message
            } else {
              shouldScanMultiplePackage = value
            }
            mask0 = mask0 and 0x200_0000.inv()
          }
          26 -> {
            productCodes = nullableListOfNullableEAdapter.fromJson(reader)
            mask0 = mask0 and 0x400_0000.inv()
          }
          27 -> {
            val value = productIdAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("productId", "product_id", reader).message
            } else {
              productId = value
            }
            mask0 = mask0 and 0x800_0000.inv()
          }
          28 -> {
            productType = nullableStringAdapter.fromJson(reader)
            mask0 = mask0 and 0x1000_0000.inv()
          }
          29 -> {
            val value = booleanAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("isShopperAdded", "shopper_added", reader).message
            } else {
              isShopperAdded = value
            }
            mask0 = mask0 and 0x2000_0000.inv()
          }
          30 -> {
            val value = booleanAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("isUserAdded", "user_added", reader).message
            } else {
              isUserAdded = value
            }
            mask0 = mask0 and 0x4000_0000.inv()
          }
          31 -> {
            val value = booleanAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("isUnlisted", "unlisted", reader).message
            } else {
              isUnlisted = value
            }
            // Bit 31 is the sign bit; ANDing with 0x7fff_ffff clears it just as 0x8000_0000.inv()
            // would. So mask0 reaches 0 only when all 32 keys from id through unlisted were read.
            mask0 = mask0 and 0x7fff_ffff
          }
          // Index 32 starts the second mask at bit 0, so a key's bit in mask1 is its index minus
          // 32; primary_image_url therefore clears 0x0001.
          32 -> {
            primaryImageUrl = nullableStringAdapter.fromJson(reader)
            mask1 = mask1 and 0x0001.inv()
          }
          33 -> {
            // Uses the FalseIfNull-qualified delegate for reading too, so reading and writing go
            // through the same resolved adapter.
            val value = booleanAtFalseIfNullAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("isSnapEligible", "is_snap_eligible",
                  reader).message
            } else {
              isSnapEligible = value
            }
            mask1 = mask1 and 0x0002.inv()
          }
          34 -> {
            variants = variantsAdapter.fromJson(reader)
            mask1 = mask1 and 0x0004.inv()
          }
          35 -> {
            val value = booleanAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("canSeparateBunches", "can_separate_bunches",
                  reader).message
            } else {
              canSeparateBunches = value
            }
            mask1 = mask1 and 0x0008.inv()
          }
          36 -> {
            productCategory = nullableProductCategoryAdapter.fromJson(reader)
            mask1 = mask1 and 0x0010.inv()
          }
          37 -> {
            storageTemp = nullableStorageTempAdapter.fromJson(reader)
            mask1 = mask1 and 0x0020.inv()
          }
          38 -> {
            val value = booleanAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("tobacco", "tobacco", reader).message
            } else {
              tobacco = value
            }
            mask1 = mask1 and 0x0040.inv()
          }
          39 -> {
            val value = booleanAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("restrictedOtc", "restricted_otc", reader).message
            } else {
              restrictedOtc = value
            }
            mask1 = mask1 and 0x0080.inv()
          }
          40 -> {
            sku = nullableStringAdapter.fromJson(reader)
            mask1 = mask1 and 0x0100.inv()
          }
          41 -> {
            val value = digitalScaleScanTypeAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("digitalScaleScanType", "digital_scale_scan_type",
                  reader).message
            } else {
              digitalScaleScanType = value
            }
            mask1 = mask1 and 0x0200.inv()
          }
          42 -> {
            pluArray = nullableListOfNullableEAdapter.fromJson(reader)
            mask1 = mask1 and 0x0400.inv()
          }
          43 -> {
            customerRequestUnit = nullableCustomerRequestUnitAdapter.fromJson(reader)
            mask1 = mask1 and 0x0800.inv()
          }
          44 -> {
            displayRequestUnit = nullableStringAdapter.fromJson(reader)
            mask1 = mask1 and 0x1000.inv()
          }
          45 -> {
            val value = booleanAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("needPluValidation", "need_plu_validation",
                  reader).message
            } else {
              needPluValidation = value
            }
            mask1 = mask1 and 0x2000.inv()
          }
          46 -> {
            // Stored without the null check applied to the other non-nullable delegates, so a JSON
            // null leaves validationRules null while marking the key present.
            validationRules = validationRulesAdapter.fromJson(reader)
            mask1 = mask1 and 0x4000.inv()
          }
          47 -> {
            itemLocationDetails = nullableItemLocationDetailsAdapter.fromJson(reader)
            mask1 = mask1 and 0x8000.inv()
          }
          48 -> {
            val value = booleanAdapter.fromJson(reader)
            if (value == null) {
              errors = errors + Util.unexpectedNull("requiresItemImageMatch",
                  "requires_item_image_match", reader).message
            } else {
              requiresItemImageMatch = value
            }
            // Index 48 clears bit 16 of mask1 (48 minus 32), the highest bit this adapter ever
            // touches.
            mask1 = mask1 and 0x1_0000.inv()
          }
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            // Both the name and its whole value are skipped, nested objects or arrays included, so
            // unknown keys are ignored unless the reader was configured to fail on unknown names.
            reader.skipValue()
          }
        }
      }
      // The closing brace is consumed before any error is thrown, so a caller that catches the
      // exception finds the reader already past this object.
      reader.endObject()
      // Messages are joined with newlines into one exception; for example, null display_name and
      // null tags give a two-line message. Because errors is a Set, identical messages appear only
      // once.
      if (errors.isNotEmpty()) {
        throw JsonDataException(errors.joinToString("\n"))
      }
      // Direct path only when every key appeared: mask0 must be 0, and mask1 must equal
      // 0xfffe_0000, whose low 17 bits are clear and whose upper 15 bits were never touched. For
      // example, if only tags was absent, mask0 stays 0x0000_0040 and the reflective branch is
      // taken.
      @Suppress("LocalVariableName")
      val _result = if (mask0 == 0x0000_0000 && mask1 == 0xfffe_0000.toInt()) {
        // Every non-nullable reference local reached here was read without a null result, since
        // any null would have thrown above, so the casts for displayName, tags, costUnit and
        // digitalScaleScanType cannot meet null.
        ISItem(
          id = id,
          brandName = brandName,
          name = name,
          displayName = displayName as String,
          displaySize = displaySize,
          userDescription = userDescription,
          tags = tags as List<String>,
          largeImageUrl = largeImageUrl,
          isAlcoholic = isAlcoholic,
          currency = currency,
          headerName = headerName,
          headerInfoIconType = headerInfoIconType,
          locationName = locationName,
          aisleOrTopLevelLocationName = aisleOrTopLevelLocationName,
          sizeUomVariable = sizeUomVariable,
          locationColorHex = locationColorHex,
          rank = rank,
          itemLocationMap = itemLocationMap,
          pricePerUnit = pricePerUnit,
          costPricePerUnit = costPricePerUnit,
          costUnit = costUnit as CostUnit,
          parWeight = parWeight,
          aisleId = aisleId,
          departmentId = departmentId,
          shouldScan = shouldScan,
          shouldScanMultiplePackage = shouldScanMultiplePackage,
          productCodes = productCodes,
          productId = productId,
          productType = productType,
          isShopperAdded = isShopperAdded,
          isUserAdded = isUserAdded,
          isUnlisted = isUnlisted,
          primaryImageUrl = primaryImageUrl,
          isSnapEligible = isSnapEligible,
          variants = variants,
          canSeparateBunches = canSeparateBunches,
          productCategory = productCategory,
          storageTemp = storageTemp,
          tobacco = tobacco,
          restrictedOtc = restrictedOtc,
          sku = sku,
          digitalScaleScanType = digitalScaleScanType as ISItem.DigitalScaleScanType,
          pluArray = pluArray,
          customerRequestUnit = customerRequestUnit,
          displayRequestUnit = displayRequestUnit,
          needPluValidation = needPluValidation,
          validationRules = validationRules,
          itemLocationDetails = itemLocationDetails,
          requiresItemImageMatch = requiresItemImageMatch
        )
      } else {
        // Finds by reflection the constructor whose last parameter is
        // Util.DEFAULT_CONSTRUCTOR_MARKER and passes all 49 locals, then mask0, mask1 and a null
        // marker. For each set bit, that constructor uses the parameter's default in place of the
        // placeholder. The lookup repeats on every call that takes this branch, and first throws
        // NoSuchElementException if no such constructor exists.
        ISItem::class.java.declaredConstructors
          .first { it.parameterTypes.lastOrNull() == Util.DEFAULT_CONSTRUCTOR_MARKER }
          .newInstance(id, brandName, name, displayName, displaySize, userDescription, tags, largeImageUrl, isAlcoholic, currency, headerName, headerInfoIconType, locationName, aisleOrTopLevelLocationName, sizeUomVariable, locationColorHex, rank, itemLocationMap, pricePerUnit, costPricePerUnit, costUnit, parWeight, aisleId, departmentId, shouldScan, shouldScanMultiplePackage, productCodes, productId, productType, isShopperAdded, isUserAdded, isUnlisted, primaryImageUrl, isSnapEligible, variants, canSeparateBunches, productCategory, storageTemp, tobacco, restrictedOtc, sku, digitalScaleScanType, pluArray, customerRequestUnit, displayRequestUnit, needPluValidation, validationRules, itemLocationDetails, requiresItemImageMatch, mask0, mask1, null) as ISItem
      }
      return _result
    }

  /**
   * Writes every property under its JSON key in options order, whether or not it holds a default
   * value. Null properties go to their nullable delegates; under Moshi's JsonWriter rules the name
   * and value pair is then dropped unless the writer has serializeNulls enabled.
   */
  override fun toJson(writer: JsonWriter, value_: ISItem?) {
      // This adapter by itself cannot emit a JSON null for a whole item; only a nullSafe wrapper
      // around it can.
      if (value_ == null) {
        throw KotlinNullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      // Each name call must directly precede its value, or JsonWriter rejects the sequence with an
      // exception.
      writer.name("id")
      longAdapter.toJson(writer, value_.id)
      writer.name("brand_name")
      nullableStringAdapter.toJson(writer, value_.brandName)
      writer.name("name")
      nullableStringAdapter.toJson(writer, value_.name)
      writer.name("display_name")
      stringAdapter.toJson(writer, value_.displayName)
      writer.name("display_size")
      nullableStringAdapter.toJson(writer, value_.displaySize)
      writer.name("user_description")
      nullableStringAdapter.toJson(writer, value_.userDescription)
      writer.name("tags")
      listOfNullableEAdapter.toJson(writer, value_.tags)
      writer.name("large_image_url")
      nullableStringAdapter.toJson(writer, value_.largeImageUrl)
      writer.name("alcoholic")
      booleanAdapter.toJson(writer, value_.isAlcoholic)
      writer.name("currency")
      nullableStringAdapter.toJson(writer, value_.currency)
      writer.name("header_name")
      nullableStringAdapter.toJson(writer, value_.headerName)
      writer.name("header_info_icon_type")
      nullableHeaderInfoIconTypeAdapter.toJson(writer, value_.headerInfoIconType)
      writer.name("location_name")
      nullableStringAdapter.toJson(writer, value_.locationName)
      writer.name("aisle_or_top_level_location_name")
      nullableStringAdapter.toJson(writer, value_.aisleOrTopLevelLocationName)
      writer.name("localized_size_uom_variable")
      nullableStringAdapter.toJson(writer, value_.sizeUomVariable)
      // locationColorHex goes out under location_color, the same key read at index 15, so a
      // written item reads back into the same property.
      writer.name("location_color")
      nullableStringAdapter.toJson(writer, value_.locationColorHex)
      writer.name("rank")
      // Written through the same ZeroIfNull-qualified delegate that reads it, as are par_weight,
      // aisle_id, department_id and product_id below.
      longAtZeroIfNullAdapter.toJson(writer, value_.rank)
      writer.name("item_location_on_map")
      nullableItemLocationMapAdapter.toJson(writer, value_.itemLocationMap)
      writer.name("price_per_unit")
      doubleAdapter.toJson(writer, value_.pricePerUnit)
      writer.name("cost_price_per_unit")
      doubleAdapter.toJson(writer, value_.costPricePerUnit)
      writer.name("cost_unit")
      costUnitAdapter.toJson(writer, value_.costUnit)
      writer.name("par_weight")
      doubleAtZeroIfNullAdapter.toJson(writer, value_.parWeight)
      writer.name("aisle_id")
      aisleIdAdapter.toJson(writer, value_.aisleId)
      writer.name("department_id")
      departmentIdAdapter.toJson(writer, value_.departmentId)
      writer.name("should_scan")
      booleanAdapter.toJson(writer, value_.shouldScan)
      writer.name("should_scan_multiple_package")
      booleanAdapter.toJson(writer, value_.shouldScanMultiplePackage)
      writer.name("product_codes")
      nullableListOfNullableEAdapter.toJson(writer, value_.productCodes)
      writer.name("product_id")
      productIdAdapter.toJson(writer, value_.productId)
      writer.name("product_type")
      nullableStringAdapter.toJson(writer, value_.productType)
      writer.name("shopper_added")
      booleanAdapter.toJson(writer, value_.isShopperAdded)
      writer.name("user_added")
      booleanAdapter.toJson(writer, value_.isUserAdded)
      writer.name("unlisted")
      booleanAdapter.toJson(writer, value_.isUnlisted)
      writer.name("primary_image_url")
      nullableStringAdapter.toJson(writer, value_.primaryImageUrl)
      writer.name("is_snap_eligible")
      booleanAtFalseIfNullAdapter.toJson(writer, value_.isSnapEligible)
      writer.name("variants")
      variantsAdapter.toJson(writer, value_.variants)
      writer.name("can_separate_bunches")
      booleanAdapter.toJson(writer, value_.canSeparateBunches)
      writer.name("product_category")
      nullableProductCategoryAdapter.toJson(writer, value_.productCategory)
      writer.name("storage_temp")
      nullableStorageTempAdapter.toJson(writer, value_.storageTemp)
      writer.name("tobacco")
      booleanAdapter.toJson(writer, value_.tobacco)
      writer.name("restricted_otc")
      booleanAdapter.toJson(writer, value_.restrictedOtc)
      writer.name("sku")
      nullableStringAdapter.toJson(writer, value_.sku)
      writer.name("digital_scale_scan_type")
      digitalScaleScanTypeAdapter.toJson(writer, value_.digitalScaleScanType)
      writer.name("plu_array")
      nullableListOfNullableEAdapter.toJson(writer, value_.pluArray)
      writer.name("request_unit")
      // customerRequestUnit is written under request_unit, the key read at index 43, keeping round
      // trips consistent despite the different property name.
      nullableCustomerRequestUnitAdapter.toJson(writer, value_.customerRequestUnit)
      writer.name("display_request_unit")
      nullableStringAdapter.toJson(writer, value_.displayRequestUnit)
      writer.name("need_plu_validation")
      booleanAdapter.toJson(writer, value_.needPluValidation)
      writer.name("validation_rules")
      validationRulesAdapter.toJson(writer, value_.validationRules)
      writer.name("item_location_details")
      nullableItemLocationDetailsAdapter.toJson(writer, value_.itemLocationDetails)
      writer.name("requires_item_image_match")
      booleanAdapter.toJson(writer, value_.requiresItemImageMatch)
      // Closes the object after the 49th pair; fromJson does not rely on this key order, since it
      // dispatches on each name as it arrives.
      writer.endObject()
  }
}
