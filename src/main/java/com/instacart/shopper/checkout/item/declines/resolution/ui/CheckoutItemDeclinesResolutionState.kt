package com.instacart.shopper.checkout.item.declines.resolution.ui

data class CheckoutItemDeclinesResolutionState(
    val data: CheckoutItemDeclinesData = CheckoutItemDeclinesData(),
    val uiState: CheckoutItemDeclinesUiState = CheckoutItemDeclinesUiState(),
)
