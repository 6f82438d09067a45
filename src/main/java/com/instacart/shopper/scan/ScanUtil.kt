/*
 * Decides whether a scanned code belongs to an item. isEqualToItem logs the item's codes and hands
 * off to matchesProductCode. That function extracts a UPC from the scan with GS1DatabarExtractor
 * and tries three checks in order: an exact hit on the raw scan, an exact hit for non-numeric
 * UPCs, and a loose comparison of normalized GTIN-14 forms with check digits dropped.
 */
package com.instacart.shopper.scan

import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ext.isNumeric
import com.instacart.shopper.log.Codeowner_sharedshopper_scanpublic
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers

fun isEqualToItem(scanCode: String?, symbology: String?, item: ISItem?, normalizationConfig: NormalizationConfiguration, onNormalized: ((Gtin, String?) -> Unit)?): Boolean {
    if (item == null) {
        return false
    }
    val team: Team? = Codeowner_sharedshopper_scanpublic.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    val productCodes = item.productCodes
    val productLookupCode = productCodes?.firstOrNull()
    logger.v("isEqualToItem: scan code: $scanCode | prod codes $productCodes | item ${item.displayName} | lookup code $productLookupCode")

    return productCodes.matchesProductCode(scanCode, symbology, normalizationConfig, onNormalized)
}

fun List<String?>?.matchesProductCode(
    scanProductCode: String?,
    symbology: String?,
    normalizationConfig: NormalizationConfiguration = NormalizationConfiguration.DEFAULT,
    onNormalized: ((Gtin, String?) -> Unit)? = null
): Boolean {
    // Normalization of IDs helps compare InstaShop codes with gtin-14 codes
    val upcA = GS1DatabarExtractor.extractUPC(scanProductCode, symbology)

    // An empty list, or a scan with no extractable UPC, is a miss even when the raw scan equals
    // one of the codes.
    if (this.isNullOrEmpty()) return false

    if (upcA == null) return false

    if (this.contains(scanProductCode)) return true

    // Non-numeric UPCs are never normalized, so they must equal a code exactly.
    if (!isNumeric(upcA)) {
        return any { it == upcA }
    }

    val gtin = Gtin.createWithBarcode(upcA, format = null)
    val normalizedScanProd = gtin.baseGtin14(normalizationConfig)
    // This runs before the null check below, so the callback can receive a null normalized value.
    onNormalized?.invoke(gtin, normalizedScanProd)

    val team: Team? = Codeowner_sharedshopper_scanpublic.CODEOWNER
    val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
    logger.v("scan isEqualToItem upc=$upcA prod codes=$this base gtin=$normalizedScanProd")

    normalizedScanProd ?: return false

    // Drop the last (check) digit so codes of different GTIN lengths can still match
    val normalizedScanProdC = normalizedScanProd.substring(0, normalizedScanProd.length - 1)

    for (item in this) {
        // A null code is still passed to createWithBarcode; only non-null, non-numeric codes are
        // skipped.
        val normalizedItemId = if (item != null && !isNumeric(item))
            null
        else Gtin.createWithBarcode(item, format = null).baseGtin14(normalizationConfig)

        if (normalizedItemId == null)
            continue

        val normalizedItemIdC = normalizedItemId.substring(0, normalizedItemId.length - 1)

        // Equality with the raw UPC counts, and so does any containment between one full
        // normalized code and the other without its last character. For example, two 14-character
        // codes that agree in their first 13 characters match whatever their last.
        if (normalizedItemId == upcA || normalizedItemId.contains(normalizedScanProdC) || normalizedScanProdC.contains(normalizedItemId)
            || normalizedScanProd.contains(normalizedItemIdC) || normalizedItemIdC.contains(normalizedScanProd)
        ) {
            return true
        }
    }

    return false
}
