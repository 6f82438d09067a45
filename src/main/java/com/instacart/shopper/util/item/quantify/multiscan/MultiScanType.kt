package com.instacart.shopper.util.item.quantify.multiscan

import com.instacart.shopper.data.delivery.MultiscanConfiguration
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.scan.Gtin
import com.instacart.shopper.scan.ISBarcode

/**
 * [MultiScanType] governs the different treatments of the multi-scan modal based on the user's scan
 * intent.
 */
sealed class MultiScanType(
    /**
     * Set to `true` if the supplied weight should be validated for acceptability using the package
     * constraints
     * specified on the item.
     */
    val applyPackageValidations: Boolean,

    /**
     * Set to `true` if the user need to enter a weight manually.
     */
    val enterWeight: Boolean,

    /**
     * Set to `true` if the user need to enter/verify the price.
     */
    val enterPriceUnit: Boolean,

    /**
     * Set to `true` if the barcode should only be allowed to be scanned once within the lifetime
     * of the multi scan modal. This may be `false` if the user intends to scan the same barcode
     * repeatedly to modify quantity/weight.
     */
    val enforceUniqueScans: Boolean,

    /**
     * Set to `true` if we want to skip the input screen.
     */
    val skipInputScreen: Boolean
) {

    companion object {
        fun fromScan(
            config: MultiscanConfiguration,
            orderItem: ISOrderItem?,
            item: ISItem?,
            scan: ISBarcode?,
            digitalScaleEnabled: Boolean
        ): MultiScanType? {
            // Without an item no modal type is chosen, whatever the scan or config.
            if (item == null) return null
            // Null when there is no scan, no embedded weight, or the weight text does not parse as
            // a number.
            val scannedWeight = scan?.extractWeight()?.toDoubleOrNull()

            // A weight-based item scanned with a weight below the ordered weight goes straight to the
            // digital scale flow
            val isScannedOrderItemEnabled =
                orderItem != null && scannedWeight != null && scannedWeight < orderItem.orderedWeight
            // Checked before any barcode rule, so an underweight scan of a weighted item takes the
            // digital scale flow even if a Type2 branch below would also match.
            if (digitalScaleEnabled &&
                item.useWeightAsUnit() && isScannedOrderItemEnabled
            ) {
                return DigitalScaleMultiScanType(
                    applyPackageValidations = false,
                    enterWeight = false,
                    enterPriceUnit = false,
                    enforceUniqueScans = false,
                    skipInputScreen = item.isLooseWeight()
                )
            }

            // The Type2 branches apply only to items outside the digital scale flow whose scan
            // yields a UPC.
            if (
                item.digitalScaleScanType == ISItem.DigitalScaleScanType.NONE &&
                scan != null &&
                scan.extractUpc() != null
            ) {
                val requiresVariableScan = config.weightedGS1RequiresVariableScan
                val isGS1SyncUpc = scan.format == "GS1_DATABAR_EXPANDED"
                val gtin = Gtin.createWithBarcode(scan.barcode, scan.format)
                val isUpcVariableWeight = gtin.isVariable()
                val containsPriceEmbedded = gtin.containsPriceEmbedded

                // Branches are tried in order and the first match wins. A normal item scanned from
                // a non-variable DataBar Expanded code gets unique scans only when
                // normalItemGs1DatabarUnique is set; otherwise it falls to the next branch, which
                // allows repeat scans.
                if (isGS1SyncUpc &&
                    item.isNormal() &&
                    !isUpcVariableWeight &&
                    config.normalItemGs1DatabarUnique
                ) {
                    return Type2BarcodeMultiScanType(
                        shouldEnforceUniqueScans = true,
                        needEnterWeight = item.useWeightAsUnit(),
                        shouldValidatePackage = false,
                        isSkipPriceInput = config.skipPriceInput
                    )
                } else if (item.isNormal() && config.normalItem) {
                    return Type2BarcodeMultiScanType(
                        shouldEnforceUniqueScans = false,
                        needEnterWeight = item.useWeightAsUnit(),
                        shouldValidatePackage = false,
                        isSkipPriceInput = config.skipPriceInput
                    )
                } else if (isUpcVariableWeight && item.useWeightAsUnit() && containsPriceEmbedded && config.weighted) {
                    return Type2BarcodeMultiScanType(
                        shouldEnforceUniqueScans = false,
                        needEnterWeight = item.useWeightAsUnit(),
                        shouldValidatePackage = true,
                        isSkipPriceInput = config.skipPriceInput
                    )
                } else if (!requiresVariableScan &&
                    isGS1SyncUpc &&
                    item.useWeightAsUnit() &&
                    config.weighted
                ) {
                    return Type2BarcodeMultiScanType(
                        shouldEnforceUniqueScans = false,
                        needEnterWeight = item.useWeightAsUnit(),
                        shouldValidatePackage = false,
                        isSkipPriceInput = config.skipPriceInput
                    )
                }
            }
            // Also reached when a barcode matches a shape but its config flag is off.
            return null
        }
    }



    /**
     * [DigitalScaleMultiScanType] will be used during digital scale scans.
     */
    class DigitalScaleMultiScanType(
        applyPackageValidations: Boolean,
        enterWeight: Boolean,
        enterPriceUnit: Boolean,
        enforceUniqueScans: Boolean,
        skipInputScreen: Boolean
    ) : MultiScanType(
        applyPackageValidations = applyPackageValidations,
        enterWeight = enterWeight,
        enterPriceUnit = enterPriceUnit,
        enforceUniqueScans = enforceUniqueScans,
        skipInputScreen = skipInputScreen
    )

    /**
     * [Type2BarcodeMultiScanType] will be used in cases where the baked-in weight from a
     * GS1-2/Type2 barcode is used for validation.
     *
     * @param shouldEnforceUniqueScans Set to `true` if the barcode should only be allowed to be
     * scanned once within the lifetime of the multi scan modal. This may be `false` if the user
     * intends to scan the same barcode repeatedly to modify quantity/weight
     * @param needEnterWeight The weight entry step will be configured for manual entry if set to `true`
     * @param shouldValidatePackage Set to `true` if the supplied weight should be validated for
     * acceptability using the package constraints specified on the item
     * @param isSkipPriceInput Set to `true` if we want to skip the price input screen.
     */
    class Type2BarcodeMultiScanType(
        val shouldEnforceUniqueScans: Boolean,
        val needEnterWeight: Boolean,
        val shouldValidatePackage: Boolean,
        val isSkipPriceInput: Boolean
    ) : MultiScanType(
        applyPackageValidations = shouldValidatePackage,
        enterWeight = needEnterWeight,
        enterPriceUnit = !isSkipPriceInput,
        enforceUniqueScans = shouldEnforceUniqueScans,
        skipInputScreen = !needEnterWeight
    ) {

        /**
         * Comparing the four constructor flags is enough, because every base-class flag is derived
         * from them. DigitalScaleMultiScanType defines no equals, so its instances compare by
         * identity.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other is Type2BarcodeMultiScanType) {
                val isPriceInputButton = other.isSkipPriceInput
                return this.shouldEnforceUniqueScans == other.shouldEnforceUniqueScans &&
                    this.needEnterWeight == other.needEnterWeight &&
                    this.shouldValidatePackage == other.shouldValidatePackage &&
                    this.isSkipPriceInput == isPriceInputButton
            }
            return false
        }

        override fun hashCode(): Int {
            // Combines the same four flags as equals with the usual 31 multiplier, so equal
            // instances hash equally.
            return ((shouldEnforceUniqueScans.hashCode() * 31 +
                needEnterWeight.hashCode()) * 31 +
                shouldValidatePackage.hashCode()) * 31 +
                isSkipPriceInput.hashCode()
        }

        override fun toString(): String {
            return "Type2BarcodeMultiScanType(shouldEnforceUniqueScans=$shouldEnforceUniqueScans, " +
                "needEnterWeight=$needEnterWeight, shouldValidatePackage=$shouldValidatePackage, " +
                "isSkipPriceInput=$isSkipPriceInput)"
        }
    }
}
