package com.instacart.shopper.delivery.scan

import com.instacart.shopper.delivering.util.R as deliveringUtilR
import com.instacart.shopper.delivery.scan.impl.R
import com.instacart.shopper.delivery.scan.internal.BagPackageScanHelper

class DeliveryBagScanTransformer(val helper: BagPackageScanHelper) {

    /**
     * titlePluralRes is a plurals resource, so it needs a bag count when resolved.
     */
    val strings = BagPackageScanHelper.StringResources(
        titlePluralRes = R.plurals.ds_sheet_bags_title,
        progressTextRes = R.string.sds_scan_bags_progress_text,
        warehouseBagTitleRes = deliveringUtilR.string.pu_mwb_bags_title_warehouse
    )
}
