package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.atoms.text.TextSpec

/**
 * Everything the head-to-store screen shows, built from the work by the overview transformer.
 * [hasParkingContent] is set when the work carries a parking education sheet.
 */
data class HeadToStoreOverview(
    val title: TextSpec,
    val mapContent: MapContent,
    val warehouseLocationAddress: WarehouseLocationAddress,
    val storeTexts: List<StoreText>,
    val navigate: Navigate,
    val membershipCard: MembershipCard?,
    val batchSummaryOverview: BatchSummaryOverview?,
    val itemSummaryOverview: ItemSummaryOverview?,
    val primaryButton: PrimaryButton,
    val secondaryButton: SecondaryButton?,
    val hasParkingContent: Boolean,
)
