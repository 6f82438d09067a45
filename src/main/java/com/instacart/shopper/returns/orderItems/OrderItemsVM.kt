/*
 * Builds the returns "order items" screen from two sources: the shopper order item summaries
 * fetched from returnsRepo, and the Omega screen-details RPC data, whose staging step supplies the
 * receipt and formatted quantity. A ScreenLoad event combines both into one Result.ScreenLoad, and
 * updateStateWithResult maps it into ViewState parts: logo, title, description, order section,
 * item rows and a "got it" button. That button's click re-enters processInput as a Done event,
 * which becomes an EffectResult, and resultsToEffects emits it as Effect.Done. Failures arrive as
 * Result.Error and show an error spec whose dismissal sends DismissError, which clears it again.
 */
package com.instacart.shopper.returns.orderItems

import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.sections.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.composite_text.CompositeTextSpec
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ISOrderItem
import com.instacart.shopper.ids.shopper.image.NetworkImage
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.state.meta.OmegaMeta
import com.instacart.shopper.omega.state.meta.OmegaMetaWithReturn
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import com.instacart.shopper.returns.ReturnsRepo
import com.instacart.shopper.returns.impl.R
import com.instacart.shopper.core.utils.android.R as CoreR

import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.GetScreenDetailsResponse
import instacart.fulfillment.public_apis.omega.screens.return_instructions_screen_details.v1.ReturnInstructionStep
import instacart.fulfillment.public_apis.shopper_order_items.v1.ShopperOrderItemSummary

import io.reactivex.rxjava3.core.Observable

/**
 * batchId scopes the repo lookup, omega provides both the return meta and the screen RPC data, and
 * transformer supplies the text and currency helpers used by the reducer.
 */
class OrderItemsVM(
    val batchId: BatchId,
    val returnsRepo: ReturnsRepo,
    val omega: OmegaStateTransitioner,
    val transformer: OrderItemsTransformer
) : MviVM<Event, Result, ViewState, Effect>(ViewState()) {

    override fun eventToResults(o: Observable<Event>): Observable<Result> {
        return Observable.mergeArray(
            o.ofType(Event.ScreenLoad::class.java).switchMap {
                // combineLatest emits only after both sides have emitted, then again on each new
                // screen-details emission; the items side fetches once per ScreenLoad because meta
                // is taken only once.
                Observable.combineLatest(
                    omega.meta<OmegaMeta>().take(1).flatMap { meta ->
                        returnsRepo.getShopperOrderItemsSummary(
                            batchId.value,
                            (meta as OmegaMetaWithReturn).shopperOrderItemReturnIds
                        ).toObservable()
                    },
                    omega.stateRpcData<GetScreenDetailsResponse>(),
                    { itemsResponse, screenDetailResponse ->
                        // Receipt and quantity come from the first staging step, if any
                        val staging =
                            screenDetailResponse.instruction_steps.find { it.type == ReturnInstructionStep.StepType.STEP_TYPE_STAGING }
                        // Receipt and quantity stay null when no staging step or staging data
                        // exists; the reducer then falls back to defaults.
                        Result.ScreenLoad(
                            itemsResponse,
                            staging?.staging_data?.return_receipt,
                            staging?.staging_data?.formatted_item_quantity
                        )
                    })
            },
            o.ofType(Event.DismissError::class.java).map { Result.Error(null) },
            o.ofType(Event.Done::class.java).map {
                // Only this branch produces a Result that resultsToEffects turns into an effect.
                Result.EffectResult(Effect.Done())
            }
        )
    }

    /**
     * Pure reducer: each Result type maps the previous ViewState to the next one, and EffectResult
     * leaves the state unchanged.
     */
    override fun updateStateWithResult(oldState: ViewState, oldResult: Result): ViewState = with(oldState) {
        when (val result = oldResult) {
            is Result.ScreenLoad -> {
                // The single summary type drives the flags: ALCOHOLIC sets isAlcoholic, OTC sets
                // restrictedOtc and RX sets isRxItem, so at most one is true. Quantities become
                // Doubles, for example ordered 2 becomes 2.0.
                val items = result.orderItemsSummaryResponse.shopper_order_items_summary.map {
                    ISOrderItem(
                        id = it.id,
                        item = ISItem(
                            name = it.name,
                            displayName = it.name,
                            displaySize = it.display_size,
                            largeImageUrl = it.large_image_url,
                            isAlcoholic = it.type == ShopperOrderItemSummary.ShopperOrderItemType.SHOPPER_ORDER_ITEM_TYPE_ALCOHOLIC,
                            primaryImageUrl = it.primary_image_url,
                            restrictedOtc = it.type == ShopperOrderItemSummary.ShopperOrderItemType.SHOPPER_ORDER_ITEM_TYPE_OTC
                        ),
                        orderedQuantity = it.ordered_quantity.toDouble(),
                        isRxItem = it.type == ShopperOrderItemSummary.ShopperOrderItemType.SHOPPER_ORDER_ITEM_TYPE_RX,
                        deliveredQuantity = it.delivered_quantity.toDouble()
                    )
                }
                // Captured so the button lambda feeds its click back into this VM's event stream.
                val onEvent: (Event) -> Unit = ::processInput
                val returnReceipt = result.returnReceipt
                // Clearing errorContentSpec here means a successful load also hides any earlier
                // error.
                this.copy(
                    isLoading = false,
                    logo = returnReceipt?.let {
                        // With no receipt the logo is null; the receipt's screen title doubles as
                        // the image's content description.
                        NetworkImage(
                            url = it.logo_url,
                            contentDescription = it.screen_title.toTextSpec(),
                            placeholder = StorePlaceholderSpec()
                        )
                    },
                    title = result.returnReceipt?.screen_title?.toTextSpec() ?: ResourceText(
                        R.string.returns_items_list_title,
                    ),
                    description = result.returnReceipt?.screen_description?.let {
                        // Screen description text is converted to rich text through the ids
                        // transformer; no description yields no description row.
                        val descriptionSpec: CompositeTextSpec = it.toRichTextSpec(transformer.idsTransformer, null)
                        ContentRowSpec(DescriptionLeading(descriptionSpec))
                    },
                    orderSection = result.returnReceipt?.order_section?.let { orderSection ->
                        // Without an order_section, orderSection is null even when a formatted
                        // quantity exists.
                        SectionTitleSpec(SectionTitleSpecLambda(orderSection, transformer, result.formatedQuantity))
                    },
                    items = items.map {
                        // No identifier icon: this list only shows what is being returned.
                        it.toFulfillmentItemSpec(
                            util = transformer.currencyUtil,
                            iconOrder = null
                        )
                    },
                    bottomButtonSpec = ButtonSpec(
                        text = ResourceText(CoreR.string.got_it),
                        onClick = { onEvent(Event.Done()) },
                        type = ButtonType.Secondary
                    ),
                    errorContentSpec = null
                )
            }

            is Result.EffectResult -> oldState
            is Result.Error -> this.copy(
                errorContentSpec = result.throwable?.toErrorSpec { processInput(Event.DismissError()) }
            )
        }
    }

    /**
     * Any stream error is wrapped as a Result so the reducer shows it as an error spec.
     */
    override fun errorResult(throwable: Throwable): Result = Result.Error(throwable)
    /**
     * concatMap keeps effects in result order, and every non-effect result maps to nothing.
     */
    override fun resultsToEffects(o: Observable<Result>): Observable<Effect> = o.concatMap {
        if (it is Result.EffectResult) Observable.just<Effect>(it.effect) else Observable.empty()
    }
}
