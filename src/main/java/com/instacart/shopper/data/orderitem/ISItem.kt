/*
 * ISItem models an order item that Moshi decodes from JSON and that is passed between Android
 * components as a Parcelable. Its Parcel form is a fixed sequence of values: writeToParcel writes
 * them and CREATOR reads them back in exactly the same order, with an int presence flag before
 * each nullable enum, list or nested object. The classification methods derive the item's unit
 * kind from customerRequestUnit and costUnit, falling back to the productType string, and the
 * display extensions build price and weight text from those results. compareTo orders items by
 * rank, then aisle, then display name.
 */
package com.instacart.shopper.data.orderitem

import android.content.res.Resources
import android.os.Parcel
import android.os.Parcelable
import com.google.type.Money
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.R
import com.instacart.shopper.log.legacy.Timber
import com.instacart.shopper.moshi.adapter.FalseIfNull
import com.instacart.shopper.moshi.adapter.ZeroIfNull
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter uses these constructor defaults for absent keys. Properties declared
 * in the class body are not constructor parameters, so they take no part in equals, hashCode, copy
 * or the Parcel.
 */
@JsonClass(generateAdapter = true)
data class ISItem(
    @Json(name = "id")
    val id: Long = 0,
    @Json(name = "brand_name")
    val brandName: String? = null,
    @Json(name = "name")
    val name: String? = null,
    @Json(name = "display_name")
    val displayName: String = "",
    @Json(name = "display_size")
    val displaySize: String? = null,
    @Json(name = "user_description")
    val userDescription: String? = null,
    @Json(name = "tags")
    val tags: List<String> = emptyList(),
    @Json(name = "large_image_url")
    val largeImageUrl: String? = null,
    @Json(name = "alcoholic")
    val isAlcoholic: Boolean = false,
    @Json(name = "currency")
    val currency: String? = null,
    @Json(name = "header_name")
    val headerName: String? = null,
    @Json(name = "header_info_icon_type")
    val headerInfoIconType: HeaderInfoIconType? = null,
    @Json(name = "location_name")
    val locationName: String? = null,
    @Json(name = "aisle_or_top_level_location_name")
    val aisleOrTopLevelLocationName: String? = null,
    @Json(name = "localized_size_uom_variable")
    val sizeUomVariable: String? = null,
    @Json(name = "location_color")
    val locationColorHex: String? = null,
    @ZeroIfNull
    @Json(name = "rank")
    val rank: Long = 0,
    @Json(name = "item_location_on_map")
    val itemLocationMap: ItemLocationMap? = null,
    @Json(name = "price_per_unit")
    val pricePerUnit: Double = 0.0,
    @Json(name = "cost_price_per_unit")
    val costPricePerUnit: Double = 0.0,
    @Json(name = "cost_unit")
    val costUnit: CostUnit = CostUnit.EACH,
    @ZeroIfNull
    @Json(name = "par_weight")
    val parWeight: Double = 0.0,
    @ZeroIfNull
    @Json(name = "aisle_id")
    val aisleId: Long = 0,
    @ZeroIfNull
    @Json(name = "department_id")
    val departmentId: Long = 0,
    @Json(name = "should_scan")
    val shouldScan: Boolean = false,
    @Json(name = "should_scan_multiple_package")
    val shouldScanMultiplePackage: Boolean = false,
    @Json(name = "product_codes")
    val productCodes: List<String>? = emptyList(),
    @ZeroIfNull
    @Json(name = "product_id")
    val productId: Long = 0,
    @Json(name = "product_type")
    val productType: String? = null,
    @Json(name = "shopper_added")
    val isShopperAdded: Boolean = false,
    @Json(name = "user_added")
    val isUserAdded: Boolean = false,
    @Json(name = "unlisted")
    val isUnlisted: Boolean = false,
    @Json(name = "primary_image_url")
    val primaryImageUrl: String? = null,
    @FalseIfNull
    @Json(name = "is_snap_eligible")
    val isSnapEligible: Boolean = false,
    @Json(name = "variants")
    val variants: List<ItemVariant>? = null,
    @Json(name = "can_separate_bunches")
    val canSeparateBunches: Boolean = false,
    @Json(name = "product_category")
    val productCategory: ProductCategory? = null,
    @Json(name = "storage_temp")
    val storageTemp: StorageTemp? = null,
    @Json(name = "tobacco")
    val tobacco: Boolean = false,
    @Json(name = "restricted_otc")
    val restrictedOtc: Boolean = false,
    @Json(name = "sku")
    val sku: String? = null,
    @Json(name = "digital_scale_scan_type")
    val digitalScaleScanType: DigitalScaleScanType = DigitalScaleScanType.NONE,
    @Json(name = "plu_array")
    val pluArray: List<String>? = null,
    @Json(name = "request_unit")
    val customerRequestUnit: CustomerRequestUnit? = CustomerRequestUnit.UNSPECIFIED,
    @Json(name = "display_request_unit")
    val displayRequestUnit: String? = null,
    @Json(name = "need_plu_validation")
    val needPluValidation: Boolean = false,
    @Json(name = "validation_rules")
    val validationRules: List<HydraValidationRule>? = null,
    @Json(name = "item_location_details")
    val itemLocationDetails: ItemLocationDetails? = null,
    @Json(name = "requires_item_image_match")
    val requiresItemImageMatch: Boolean = false
) : Parcelable, Comparable<ISItem> {

    // key repeats the JSON name, but the Parcel stores the constant's name and restores it with
    // valueOf.
    enum class DigitalScaleScanType(val key: String) {
        @Json(name = "type_2_price")
        TYPE_2_PRICE("type_2_price"),

        @Json(name = "type_2_weight")
        TYPE_2_WEIGHT("type_2_weight"),

        @Json(name = "gs1databar")
        GS1DATABAR("gs1databar"),

        @Json(name = "none")
        NONE("none");
    }

    // Computed once at construction; a null pluArray gives an empty list. The sort is
    // lexicographic, so "10" comes before "9".
    val sortedPriceLookupCodes: List<String> = pluArray?.sorted().orEmpty()

    companion object {
        // A deli match is a substring of the lowercased locationName, or a tag equal to one of
        // these entries.
        @JvmField
        val PRODUCT_TYPES_DELI = setOf("deli", "charcuterie")

        @JvmField
        val PRODUCT_TYPES_DAIRY = setOf("dairy", "produits laitiers")

        // @JvmField exposes CREATOR as the static field that Android's Parcelable machinery looks
        // up.
        @JvmField
        val CREATOR: Parcelable.Creator<ISItem> =
            object : Parcelable.Creator<ISItem> {

                // Each read must mirror the matching write in writeToParcel. Adding, removing or
                // reordering a field on one side only shifts every later read and corrupts the
                // item or throws.
                override fun createFromParcel(source: Parcel): ISItem {
                    return ISItem(
                        id = source.readLong(),
                        brandName = source.readString(),
                        name = source.readString(),
                        displayName = source.readString()!!,
                        displaySize = source.readString(),
                        userDescription = source.readString(),
                        tags = source.createStringArrayList()!!,
                        largeImageUrl = source.readString(),
                        isAlcoholic = source.readInt() != 0,
                        currency = source.readString(),
                        headerName = source.readString(),
                        headerInfoIconType = if (source.readInt() == 0) {
                            null
                        } else {
                            HeaderInfoIconType.valueOf(source.readString()!!)
                        },
                        locationName = source.readString(),
                        aisleOrTopLevelLocationName = source.readString(),
                        sizeUomVariable = source.readString(),
                        locationColorHex = source.readString(),
                        rank = source.readLong(),
                        itemLocationMap = source.readSerializable() as ItemLocationMap?,
                        pricePerUnit = source.readDouble(),
                        costPricePerUnit = source.readDouble(),
                        costUnit = CostUnit.valueOf(source.readString()!!),
                        parWeight = source.readDouble(),
                        aisleId = source.readLong(),
                        departmentId = source.readLong(),
                        shouldScan = source.readInt() != 0,
                        shouldScanMultiplePackage = source.readInt() != 0,
                        productCodes = source.createStringArrayList(),
                        productId = source.readLong(),
                        productType = source.readString(),
                        isShopperAdded = source.readInt() != 0,
                        isUserAdded = source.readInt() != 0,
                        isUnlisted = source.readInt() != 0,
                        primaryImageUrl = source.readString(),
                        isSnapEligible = source.readInt() != 0,
                        variants = source.run {
                            // Layout is a flag, then a count, then that many serialized variants,
                            // matching the write side.
                            if (readInt() == 0) {
                                null
                            } else {
                                val size = readInt()
                                ArrayList<ItemVariant>(size).apply {
                                    repeat(size) {
                                        add(readSerializable() as ItemVariant)
                                    }
                                }
                            }
                        },
                        canSeparateBunches = source.readInt() != 0,
                        productCategory = source.readSerializable() as ProductCategory?,
                        storageTemp = if (source.readInt() == 0) {
                            null
                        } else {
                            StorageTemp.valueOf(source.readString()!!)
                        },
                        tobacco = source.readInt() != 0,
                        restrictedOtc = source.readInt() != 0,
                        sku = source.readString(),
                        digitalScaleScanType = DigitalScaleScanType.valueOf(source.readString()!!),
                        pluArray = source.createStringArrayList(),
                        customerRequestUnit = if (source.readInt() == 0) {
                            null
                        } else {
                            CustomerRequestUnit.valueOf(source.readString()!!)
                        },
                        displayRequestUnit = source.readString(),
                        needPluValidation = source.readInt() != 0,
                        validationRules = source.run {
                            // Each rule was written by its own writeToParcel, so it is read back
                            // through HydraValidationRule.CREATOR from the same parcel, in list
                            // order.
                            if (readInt() == 0) {
                                null
                            } else {
                                val size = readInt()
                                ArrayList<HydraValidationRule>(size).apply {
                                    repeat(size) {
                                        add(
                                            HydraValidationRule.CREATOR.run {
                                                createFromParcel(source)
                                            }
                                        )
                                    }
                                }
                            }
                        },
                        itemLocationDetails = source.run {
                            // This relies on ItemLocationDetails.CREATOR consuming exactly what
                            // its writeToParcel wrote, or requiresItemImageMatch reads the wrong
                            // int.
                            if (readInt() == 0) null else ItemLocationDetails.CREATOR.createFromParcel(this)
                        },
                        requiresItemImageMatch = source.readInt() != 0
                    )
                }

                override fun newArray(size: Int): Array<ISItem?> = arrayOfNulls(size)
            }
    }

    // All values sit inside one pair of tags: values "Red" and "Large" give "<b><u>Red,
    // Large</u></b>". A null or empty list gives "".
    fun formattedVariants(): String =
        if (!variants.isNullOrEmpty()) {
            variants.joinToString(
                separator = ", ",
                prefix = "<b><u>",
                postfix = "</u></b>",
                transform = { it.value }
            )
        } else {
            ""
        }

    // primaryImageUrl wins whenever it is non-null, even if it is blank.
    val imageUrl: String? get() = primaryImageUrl ?: largeImageUrl

    // A locationName of "Deli Counter" lowercases to "deli counter", which contains "deli", so the
    // result is true. Tags must equal an entry exactly, with case.
    fun isDeli(): Boolean =
        PRODUCT_TYPES_DELI.any { locationName?.lowercase()?.contains(it) == true } ||
            tags.any { PRODUCT_TYPES_DELI.contains(it) }

    fun isDairy(): Boolean =
        PRODUCT_TYPES_DAIRY.any { locationName?.lowercase()?.contains(it) == true } ||
            tags.any { PRODUCT_TYPES_DAIRY.contains(it) }

    // With customerRequestUnit null or UNSPECIFIED, the answer comes only from productType ==
    // "looseweight". Otherwise both units must be weighted. A false from run is non-null, so it
    // does not fall through to productType.
    fun isLooseWeight(): Boolean =
        customerRequestUnit?.takeUnless { CustomerRequestUnit.UNSPECIFIED == it }
            ?.run { isWeightedUnit() && costUnit.isWeightedUnit() }
            ?: (productType == "looseweight")

    /** Property form of [isNormal], as callers read it. */
    val isNormal: Boolean
        // The JvmName is needed because the default getter name would give the same JVM signature
        // as the isNormal() function.
        @JvmName("isNormalValue") get() = isNormal()

    fun isNormal(): Boolean =
        customerRequestUnit?.takeUnless { CustomerRequestUnit.UNSPECIFIED == it }
            ?.run { CustomerRequestUnit.EACH == this && CostUnit.EACH == costUnit }
            ?: (productType == "normal")

    // For example, an EACH request with a weighted costUnit, such as LB, is variable each. Without
    // a usable request unit the result depends only on productType == "variable".
    fun isVariableEach(): Boolean =
        customerRequestUnit?.takeUnless { CustomerRequestUnit.UNSPECIFIED == it }
            ?.run { CustomerRequestUnit.EACH == this && costUnit.isWeightedUnit() }
            ?: (productType == "variable")

    // There is no productType fallback here, so a null or UNSPECIFIED request unit gives false.
    fun isVariablePackage(): Boolean =
        customerRequestUnit == CustomerRequestUnit.PACKAGE &&
            costUnit.isWeightedUnit()

    fun isVariableItem(): Boolean = isVariableEach() || isVariablePackage()

    /** Property forms of [isLooseWeight] and [isVariableItem], as many callers read them. */
    val isLooseWeight: Boolean
        @JvmName("isLooseWeightValue") get() = isLooseWeight()
    val isVariableItem: Boolean
        @JvmName("isVariableItemValue") get() = isVariableItem()

    // This is true for loose-weight, variable-each and variable-package items; the display
    // extensions switch to per-unit pricing on it.
    fun useWeightAsUnit(): Boolean = isLooseWeight() || isVariableItem()

    @Suppress("MagicNumber")
    override fun describeContents(): Int = 0

    // The write order here is the Parcel format and must stay in step with
    // CREATOR.createFromParcel.
    @Suppress("AvoidInternal")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            writeLong(id)
            writeString(brandName)
            writeString(name)
            writeString(displayName)
            writeString(displaySize)
            writeString(userDescription)
            writeStringList(tags)
            writeString(largeImageUrl)
            writeInt(if (isAlcoholic) 1 else 0)
            writeString(currency)
            writeString(headerName)
            // A 0 means null and nothing follows; a 1 is followed by the enum name.
            if (headerInfoIconType == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(headerInfoIconType.name)
            }
            writeString(locationName)
            writeString(aisleOrTopLevelLocationName)
            writeString(sizeUomVariable)
            writeString(locationColorHex)
            writeLong(rank)
            // A null is written as a serializable null, and the nullable cast on the read side
            // accepts it.
            writeSerializable(itemLocationMap)
            writeDouble(pricePerUnit)
            writeDouble(costPricePerUnit)
            writeString(costUnit.name)
            writeDouble(parWeight)
            writeLong(aisleId)
            writeLong(departmentId)
            writeInt(if (shouldScan) 1 else 0)
            writeInt(if (shouldScanMultiplePackage) 1 else 0)
            writeStringList(productCodes)
            writeLong(productId)
            writeString(productType)
            writeInt(if (isShopperAdded) 1 else 0)
            writeInt(if (isUserAdded) 1 else 0)
            writeInt(if (isUnlisted) 1 else 0)
            writeString(primaryImageUrl)
            writeInt(if (isSnapEligible) 1 else 0)
            // A null list (flag 0) and an empty list (flag 1, size 0) stay distinct across the
            // parcel.
            if (variants == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(variants.size)
                for (item in variants) {
                    writeSerializable(item)
                }
            }
            writeInt(if (canSeparateBunches) 1 else 0)
            writeSerializable(productCategory)
            if (storageTemp == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(storageTemp.name)
            }
            writeInt(if (tobacco) 1 else 0)
            writeInt(if (restrictedOtc) 1 else 0)
            writeString(sku)
            writeString(digitalScaleScanType.name)
            writeStringList(pluArray)
            if (customerRequestUnit == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(customerRequestUnit.name)
            }
            writeString(displayRequestUnit)

            writeInt(if (needPluValidation) 1 else 0)
            // Each rule writes itself with the same flags, directly after the count.
            if (validationRules == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(validationRules.size)
                for (item in validationRules) {
                    item.writeToParcel(this, flags)
                }
            }

            if (itemLocationDetails == null) {
                writeInt(0)
            } else {
                writeInt(1)
                itemLocationDetails.writeToParcel(this, flags)
            }

            writeInt(if (requiresItemImageMatch) 1 else 0)
        }
    }

    // Unlisted items are ranked as -1, so they sort ahead of items with a non-negative rank. For
    // example, unlisted rank 5 against listed rank 3 gives -1 - 3 = -4, so the unlisted item comes
    // first.
    override fun compareTo(other: ISItem): Int {
        val thisRank = if (isUnlisted) -1L else rank
        val thatRank = if (other.isUnlisted) -1L else other.rank
        val rankResult: Long = thisRank - thatRank

        if (rankResult != 0L) {
            // A positive difference above Int.MAX_VALUE is capped before conversion so that it
            // stays positive.
            return rankResult.coerceAtMost(Integer.MAX_VALUE.toLong()).toInt()
        }

        // Reached only when the adjusted ranks tie, such as an unlisted item against a listed item
        // of rank -1; the unlisted item then comes first.
        if (isUnlisted && !other.isUnlisted) {
            return -1
        }

        if (!isUnlisted && other.isUnlisted) {
            return 1
        }

        val aisleResult = aisleId - other.aisleId

        if (aisleResult != 0L) {
            return aisleResult.toInt()
        }

        // The last tie-break is a case-sensitive String comparison of displayName.
        return displayName.compareTo(other.displayName)
    }
}

/**
 * A productId of zero never matches, not even another zero, so items without a product id are
 * never the same product.
 */
fun ISItem.isSameProduct(other: ISItem): Boolean {
    return !(this.productId == 0L || other.productId == 0L) && this.productId == other.productId
}


/**
 * There are three outcomes. Catalog search with a non-blank weight combines price and weight in
 * one format string. Catalog search alone gives just the price. Otherwise the result is the weight
 * in parentheses, possibly "()".
 */
fun ISItem.estimatedPriceAndWeightPerUnit(
    resources: Resources, currencyUtil:
    CurrencyUtil,
    isCatalogSearchEnabled: Boolean
): String {
    val weight = displayEstimatedWeight(resources)
    return if (isCatalogSearchEnabled && !weight.isBlank()) {
        resources.getString(
            R.string.is_text_formatPriceAndWeight,
            displayPrice(currencyUtil, resources),
            displayEstimatedWeight(resources)
        )
    } else {
        if (isCatalogSearchEnabled) {
            displayPrice(currencyUtil, resources)
        } else {
            "(${displayEstimatedWeight(resources)})"
        }
    }
}

/**
 * The TextSpec form uses the trimmed displaySize as weight and the formatted costPricePerUnit as
 * the price, or "" when formatting returns null.
 */
fun ISItem.estimatedPriceAndWeightPerUnit(
    currencyUtil: CurrencyUtil,
    isCatalogSearchEnabled: Boolean
): TextSpec {
    val weight = displaySize?.trim() ?: ""
    val formattedCost = currencyUtil.formatCost(costPricePerUnit, currency)
        ?: ""
    val priceSpec: TextSpec =
        if (!this.useWeightAsUnit() && (costUnit == CostUnit.EACH || costUnit == CostUnit.UNKNOWN) || displayRequestUnit == null) {
            ValueText(formattedCost)
        } else {
            ResourceTextWithFormatArgs(
                R.string.text_cost_approximation_per_unit,
                formatArgs = listOf(formattedCost, ValueText(displayRequestUnit!!))
            )
        }
    return if (isCatalogSearchEnabled && weight.isNotBlank()) {
        ResourceTextWithFormatArgs(
            R.string.format_display_size_and_price,
            formatArgs = listOf(weight, priceSpec)
        )
    } else if (isCatalogSearchEnabled) {
        priceSpec
    } else {
        ValueText(weight)
    }
}

/**
 * A displaySize equal to the localized "each" text is returned unchanged. Otherwise "~ " is
 * removed before and after formatting, and the result is kept only if displaySize contains a
 * digit, so "large" gives "".
 */
fun ISItem.displayEstimatedWeight(resources: Resources): String {
    return if (displaySize == resources.getString(R.string.text_quantity_type_each)) {
        displaySize!!
    } else {
        val formattedWeight = displaySize
            ?.replace("~ ", "", false)
            ?: ""
        val estimatedWeight =
            resources.getString(R.string.text_estimated_each, formattedWeight)
                .replace("~ ", "", false)
        if (displaySize?.any { it.isDigit() } == true) estimatedWeight else ""
    }
}

/**
 * Weighted items and any cost unit other than EACH get the per-unit format with costUnit.value;
 * only plain EACH items show the bare formatted cost.
 */
fun ISItem.displayPrice(currencyUtil: CurrencyUtil, resources: Resources): String {
    val formattedCost = currencyUtil.formatCost(costPricePerUnit, currency)
    return if (this.useWeightAsUnit() || costUnit != CostUnit.EACH) {
        resources.getString(
            R.string.text_cost_approximation_per_unit,
            formattedCost,
            costUnit.value
        )
    } else {
        formattedCost
    }
}

/**
 * Returns displayName unless it is empty, then name, then "".
 */
fun ISItem.getSafeDisplayName() = displayName.ifEmpty { name.orEmpty() }

/** Property form of [getSafeDisplayName]: the display name, or the name when it is empty. */
val ISItem.safeDisplayName: String
    @JvmName("safeDisplayNameOf") get() = getSafeDisplayName()

/**
 * When imageUrl is blank or contains "/missing-item", the result falls back to largeImageUrl and
 * then to the literal "fake_url". A null imageUrl also falls back the same way.
 */
fun ISItem.imageUrlSafe(): String {
    return imageUrl?.let {
        if (it.isBlank() || it.contains("/missing-item")) {
            null
        } else {
            imageUrl
        }
    } ?: largeImageUrl ?: "fake_url"
}

/**
 * Adds units and nanos scaled by 1e-9: units 3 and nanos 500000000 give 3.5.
 */
fun Money.toDouble(): Double {
    val d = units.toDouble()
    val n = nanos.toDouble() * 1e-9
    return d + n
}

/**
 * Matching ignores case, so "LB" maps to LB. Any other string logs a warning and maps to UNKNOWN
 * instead of throwing.
 */
fun String.toCostUnit(): CostUnit {
    return when (lowercase()) {
        "each" -> CostUnit.EACH
        "lb" -> CostUnit.LB
        "kg" -> CostUnit.KG
        else -> CostUnit.UNKNOWN.also { Timber.w("cannot determine cost unit of $this") }
    }
}
