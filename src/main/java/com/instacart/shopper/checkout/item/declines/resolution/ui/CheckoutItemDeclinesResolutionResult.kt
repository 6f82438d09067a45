package com.instacart.shopper.checkout.item.declines.resolution.ui

import com.instacart.shopper.checkout.item.declines.resolution.common.usecase.CheckoutItemDeclinesServiceModel
import com.instacart.shopper.mvi.MviResult

sealed class CheckoutItemDeclinesResolutionResult : MviResult() {
    class Loading : CheckoutItemDeclinesResolutionResult()

    data class ScreenLoaded(val data: CheckoutItemDeclinesServiceModel) : CheckoutItemDeclinesResolutionResult()

    /**
     * A null throwable clears the error.
     */
    data class Error(val throwable: Throwable?) : CheckoutItemDeclinesResolutionResult()

    data object EffectNavigateBack : CheckoutItemDeclinesResolutionResult()
}
