package com.instacart.shopper.delivery.scan

import com.instacart.shopper.delivering.util.R as deliveringUtilR
import com.instacart.shopper.delivery.scan.impl.R
import com.instacart.shopper.delivery.scan.internal.BagPackageScanHelper

class DeliveryBagScanTransformer(val helper: BagPackageScanHelper) {

    /**
     * titleId is a plurals resource, so it needs a bag count when resolved.
     */
    val strings = BagPackageScanHelper.StringResources(
        titleId = R.plurals.ds_sheet_bags_title,
        progressId = R.string.sds_scan_bags_progress_text,
        badgeTitle = deliveringUtilR.string.pu_mwb_bags_title_warehouse
    )
}
