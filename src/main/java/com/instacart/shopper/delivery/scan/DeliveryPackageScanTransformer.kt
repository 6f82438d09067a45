/*
 * Pairs an injected BagPackageScanHelper with the package-label string resources: a plural title,
 * the label progress text and the warehouse packages title, built once when the instance is
 * created.
 */
package com.instacart.shopper.delivery.scan

import com.instacart.shopper.delivery.scan.impl.R
import com.instacart.shopper.delivery.scan.internal.BagPackageScanHelper

class DeliveryPackageScanTransformer(
    val helper: BagPackageScanHelper,
) {
    val strings: BagPackageScanHelper.StringResources = BagPackageScanHelper.StringResources(
        titlePluralRes = R.plurals.ds_sheet_labels_title,
        progressTextRes = R.string.sds_scan_labels_progress_text,
        warehouseBagTitleRes = com.instacart.shopper.delivering.util.R.string.pu_mwb_packages_title_warehouse,
    )
}
