/*
 * Gathers what the quantify screen needs on load from five independent sources and combines them
 * with OnLoadScreenCombiner. Each source is reduced to a Single that emits once: streams take
 * their first element, and optional lookups are wrapped in ISOptional so an absent value still
 * gives the zip an input. The combined result is narrowed back to a ScreenLoad by
 * OnLoadScreenLoadMapper.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.data.orderitem.SpecificReplacementItem
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.ext.toOptionalSingle
import com.instacart.shopper.omega.state.OmegaStatePicking
import com.instacart.shopper.omega.state.meta.OmegaMeta
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

internal class OnLoadFunction(
    private val vm: ItemQuantifyVM
) : Function<QuantifyEvent.ScreenLoad, Observable<QuantifyResult.ScreenLoad>> {
    override fun apply(load: QuantifyEvent.ScreenLoad): Observable<QuantifyResult.ScreenLoad> {

        val pickingScreenDetail = vm.omegaStateTransitioner.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError()

        val orderItems = vm.orderItemsRepo.orderItemsStream(listOf(vm.deliveryId),true).firstOrError()

        val orderItemWithReplacements = vm.orderItemsRepo.orderItemWithReplacementMaybe(vm.orderItemId)
            .toOptionalSingle()

        // A failed cast or a stream error yields an empty optional instead of failing the whole
        // load.
        val metaPicking = vm.omegaStateTransitioner._helper.meta(OmegaMeta::class)
            .cast(OmegaStatePicking.MetaPicking::class.java)
            .firstElement()
            .onErrorResumeWith(Maybe.empty())
            .toOptionalSingle()

        // Without a replaced or added item, the compliance lookup is skipped and an empty optional
        // is supplied, so the zip still has all five inputs.
        val pickListItemReplacement = vm.replacedOrAddedItem?.id
            ?.let { vm.pickingFlowRepo.findComplianceReplacementItem(vm.orderItemId, it) }
            ?.toOptionalSingle()
            ?: Single.just(ISOptional<SpecificReplacementItem>(null))

        return Single.zip(
            pickingScreenDetail,
            orderItems,
            orderItemWithReplacements,
            metaPicking,
            pickListItemReplacement,
            OnLoadScreenCombiner(vm)
        ).toObservable().map(OnLoadScreenLoadMapper)
    }
}
