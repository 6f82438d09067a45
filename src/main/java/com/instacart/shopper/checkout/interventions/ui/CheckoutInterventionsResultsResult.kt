/*
 * Defines the outcomes that events turn into before they reach state: loading, loaded details,
 * step moves, submit and error results, answer updates and navigation-only effects. The use-case
 * results are wrapped rather than reused as they are.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.shopper.checkout.interventions.common.usecase.GetDetailsResult
import com.instacart.shopper.checkout.interventions.common.usecase.PostResult
import com.instacart.shopper.mvi.MviResult

sealed class CheckoutInterventionsResultsResult: MviResult() {
    class Loading : CheckoutInterventionsResultsResult()
    data class ScreenLoad(val data: GetDetailsResult) : CheckoutInterventionsResultsResult()
    /**
     * The nested MoveForwardResult and MoveBackResult share simple names with the use-case types,
     * so those types must be written fully qualified here to avoid resolving to the nested class
     * itself.
     */
    data class MoveForwardResult(val data: com.instacart.shopper.checkout.interventions.common.usecase.MoveForwardResult): CheckoutInterventionsResultsResult()
    data class Submit(val data: PostResult): CheckoutInterventionsResultsResult()
    data class MoveBackResult(val data: com.instacart.shopper.checkout.interventions.common.usecase.MoveBackResult): CheckoutInterventionsResultsResult()
    data object Continue: CheckoutInterventionsResultsResult()
    data object MoveBackAction : CheckoutInterventionsResultsResult()
    /**
     * The throwable is nullable, so an error may arrive without a cause.
     */
    data class Error(val throwable: Throwable?) : CheckoutInterventionsResultsResult()
    data class UpdateSelection(val update: OnSingleSelectUpdate) : CheckoutInterventionsResultsResult()
    data class UpdateText(val update: OnTextUpdate): CheckoutInterventionsResultsResult()
    /**
     * Carries only a navigation effect.
     */
    data class EffectOnly(val effect: CheckoutInterventionsResultsEffect.NavigateToRoute) : CheckoutInterventionsResultsResult()
}
