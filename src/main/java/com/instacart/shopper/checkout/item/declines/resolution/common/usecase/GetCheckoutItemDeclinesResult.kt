package com.instacart.shopper.checkout.item.declines.resolution.common.usecase

sealed class GetCheckoutItemDeclinesResult {
    data class Success(val data: CheckoutItemDeclinesServiceModel) : GetCheckoutItemDeclinesResult()
    data class Failure(val throwable: Throwable) : GetCheckoutItemDeclinesResult()
}
