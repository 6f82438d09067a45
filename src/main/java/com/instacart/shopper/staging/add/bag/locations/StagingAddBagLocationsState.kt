package com.instacart.shopper.staging.add.bag.locations

import com.instacart.shopper.core.errors.compose.ErrorContentSpec
import com.instacart.shopper.data.delivery.BagLocationEntry
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ids.compose.sheet.SheetDelegate

/**
 * What the add-bag-locations screen shows: the entered locations and the counts the VM derives
 * from them, the loaded delivery and service model, and the UI built from them.
 */
data class StagingAddBagLocationsState(
    val enteredLocations: List<BagLocationEntry> = emptyList(),
    val batchRank: Int? = null,
    val numOfBags: Int = 0,
    val delivery: ISOrderDelivery? = null,
    val includeBatchIdInBagCreation: Boolean = false,
    val separateHotItems: Boolean = false,
    val enteredLabelsCount: Int = 0,
    val progressFraction: Float = 0f,
    val isMoveForwardEnabled: Boolean = false,
    val serviceModel: StagingAddBagLocationsServiceModel? = null,
    val uiState: UiState? = null,
    val isLoading: Boolean = false,
    val error: ErrorContentSpec? = null,
    val modalSheet: SheetDelegate? = null,
)
