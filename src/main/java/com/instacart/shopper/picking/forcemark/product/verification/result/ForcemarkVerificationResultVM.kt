/*
 * A view model for the screen that shows the result of a force-mark verification. It maps incoming
 * events to results, folds results into ForcemarkVerificationResultState, and forwards Effect
 * results as one-shot effects. A ScreenLoad event builds the screen content from the transformer's
 * text and from whether the order item can be replaced. The buttons in that content send click
 * events back through processInput, so each click re-enters eventToResults. Clicks lead to
 * analytics tracking and to effects that finish the screen, open the quantify screen or start a
 * replacement flow. An error is shown until a DismissError event clears it.
 */
package com.instacart.shopper.picking.forcemark.product.verification.result

import com.instacart.shopper.mvi.MviEvent
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.buttons.LinkButtonSpec
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.core.errors.compose.toErrorSpec
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.ids.shopper.message.MessageSpec
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.hasReplacementM1Redesign
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationRepo
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.P2lPreloadInfo
import com.instacart.shopper.picking.utils.metaWithPicking
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec
import instacart.fulfillment.public_apis.omega.screens.picking_screen_details.v1.GetScreenDetailsResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Singles
import io.reactivex.rxjava3.kotlin.ofType
import javax.inject.Inject
import javax.inject.Named

/**
 * The batch, delivery and order item ids identify the item under verification, and the same ids go
 * into every navigation effect. The injected expectedItem is passed on to the quantify screen,
 * while the content shown on screen uses the transformer's own expectedItem.
 */
class ForcemarkVerificationResultVM @Inject constructor(
    private val transformer: ForcemarkVerificationResultTransformerImpl,
    private val batchIdObj: BatchId,
    @Named("order_delivery_id") private val deliveryId: Long,
    @Named("order_item_id") private val orderItemId: Long,
    private val expectedItem: ISItem,
    private val analytics: ForcemarkVerificationResultAnalyticsImpl,
    private val orderItemsRepo: ISOrderItemsRepoApi,
    private val omega: OmegaStateTransitioner,
    private val pickingUtilRouter: PickingUtilRouterImpl,
    private val forceMarkNavigationRepo: ForceMarkNavigationRepo,
) : MviVM<MviEvent, MviResult, ForcemarkVerificationResultState, MviEffect>(ForcemarkVerificationResultState()) {

    /**
     * The streams are merged, so each event type is handled on its own. ScreenLoad uses flatMap,
     * so every load emits a result. The click streams that do lookups use switchMap, so a repeated
     * click drops the lookup that is still pending from the earlier click.
     */
    override fun eventToResults(events: Observable<MviEvent>): Observable<out MviResult> {
        return Observable.mergeArray(
            events.ofType<ForcemarkVerificationResultEvent.ScreenLoad>().flatMap {
                // Replaceability falls back to false when the order item is missing or the lookup
                // fails, so the screen still loads and only the replacement button is left out.
                orderItemsRepo.orderItemMaybe(orderItemId).map { it.isReplaceable() }
                    .defaultIfEmpty(false).toObservable().onErrorReturnItem(false)
                    .map { isReplaceable ->
                        val processEvent = { event: ForcemarkVerificationResultEvent -> processInput(event) }
                        // Every text field is optional. A missing subtitle, description or button
                        // text leaves that spec null, a missing title becomes an empty text, and
                        // missing decision tags give an empty list.
                        val content = transformer.screenContent
                        ForcemarkVerificationResultResult.ScreenLoad(
                            Content(
                                title = content.title.orEmpty().toTextSpec(),
                                subTitle = content.subTitle?.let { SectionTitleSpec.A(it, it.toTextSpec()) },
                                description = content.description?.let { description ->
                                    ContentRowSpec { leading { label = richLabel { text = description.toTextSpec() } } }
                                },
                                expectedItem = transformer.expectedItem.toFulfillmentItemSpec(
                                    transformer.currencyUtil
                                ),
                                decisionTags = content.decisionTags.orEmpty().mapTo(ArrayList()) { tagText ->
                                    MessageSpec(
                                        message = tagText.toTextSpec(),
                                        colorStyle = MessageSpec.ColorStyle.Detriment,
                                        icon = Icons.Remove
                                    )
                                },
                                primaryButton = content.scanDifferentItemButtonText?.let {
                                    // The onClick lambda calls processInput later, when the button
                                    // is clicked, so clicks take the same path as any other event.
                                    ButtonSpec(
                                        text = it.toTextSpec(),
                                        onClick = { processEvent(ForcemarkVerificationResultEvent.ScanDifferentItemClicked()) },
                                        type = ButtonType.Primary,
                                    )
                                },
                                secondaryButton = if (isReplaceable) {
                                    // A non-replaceable item gets no secondary button at all, even
                                    // when the server sends replacement text.
                                    content.makeReplacementButtonText?.let {
                                        ButtonSpec(
                                            text = it.toTextSpec(),
                                            onClick = { processEvent(ForcemarkVerificationResultEvent.MakeReplacementClicked()) },
                                            type = ButtonType.Secondary
                                        )
                                    }
                                } else {
                                    null
                                },
                                forceMarkButton = content.forceMarkCtaText?.let {
                                    // Force-mark is a link-style button rather than a ButtonSpec,
                                    // and it is present only when forceMarkCtaText is non-null.
                                    LinkButtonSpec(
                                        text = it.toTextSpec(),
                                        onClick = { processEvent(ForcemarkVerificationResultEvent.ForceMarkClicked()) }
                                    )
                                }
                            )
                        )
                    }
            }, events.ofType<ForcemarkVerificationResultEvent.DismissError>().map {
                // An Error with a null throwable is the signal that clears the shown error in
                // updateStateWithResult.
                ForcemarkVerificationResultResult.Error(null)
            }, events.ofType<ForcemarkVerificationResultEvent.ForceMarkClicked>()
                .switchMap<ForcemarkVerificationResultResult> {
                    // The tracking call runs once per click, before the force-mark data is
                    // fetched, and it sends a null warehouse_location_id.
                    analytics.analyticsApi.track(
                        analytics.event("forcemark_click", mapOf("warehouse_location_id" to null))
                    )
                    // Only the first force-mark data value is used. If its wrapped value is null,
                    // requireNotNull throws with the given message, and no navigation effect is
                    // emitted.
                    forceMarkNavigationRepo.forceMarkData().firstOrError().map {
                        ForcemarkVerificationResultResult.Effect(
                            ForcemarkVerificationResultEffect.MoveToQuantifyScreen(
                                batchIdObj.value, deliveryId, orderItemId, expectedItem, requireNotNull(
                                    it.value
                                ) { "In-store: Forcemark data should not be null" }.itemPickingType
                            )
                        )
                    }.toObservable()
                },
            events.ofType<ForcemarkVerificationResultEvent.ScanDifferentItemClicked>().map {
                // The tracking call is a side effect inside map, so it fires once for each click
                // before the Finish effect is emitted.
                analytics.analyticsApi.track(analytics.event("scan_different_item_click", mapOf()))
                ForcemarkVerificationResultResult.Effect(
                    ForcemarkVerificationResultEffect.Finish()
                )
            },
            events.ofType<ForcemarkVerificationResultEvent.MakeReplacementClicked>().switchMap<ForcemarkVerificationResultResult> {
                // If the order item is not found, the Maybe completes empty and the click produces
                // no effect, only the analytics event.
                analytics.analyticsApi.track(analytics.event("make_replacement_click", mapOf()))
                orderItemsRepo.orderItemMaybe(orderItemId).flatMapObservable { item ->
                    if (item.hasReplacementM1Redesign()) {
                        // Items that pass hasReplacementM1Redesign start the unfound flow directly
                        // from local ids, with no RPC or router call.
                        Observable.just(
                            ForcemarkVerificationResultResult.Effect(
                                ForcemarkVerificationResultEffect.StartUnfoundFlow(
                                    ItemIdentifier(
                                        batchIdObj.value,
                                        deliveryId,
                                        orderItemId
                                    ),
                                    FlowType.UnfoundFlow
                                )
                            )
                        )
                    } else {
                        // Legacy flow: resolve the route through the picking router
                        Singles.zip(
                            omega.stateRpcData(GetScreenDetailsResponse::class, false).firstOrError(),
                            omega.metaWithPicking().firstOrError(),
                        ).flatMapObservable { (response, picking) ->
                            val p2lPreloadInfo: P2lPreloadInfo? = response.warehouse_data?.let { responseData ->
                                P2lPreloadInfo(
                                    warehouseLocationId = responseData.warehouse_location_id,
                                    isP2lEnabled = picking.pickToLightEnabled
                                )
                            }
                            // p2lPreloadInfo is null when the screen details response has no
                            // warehouse_data. Otherwise it pairs the warehouse location id with
                            // the picking pick-to-light flag. Whatever route the router resolves
                            // is wrapped in a Navigate effect.
                            pickingUtilRouter.legacyUnfoundFlowEntryPoint(
                                batchIdObj.value, deliveryId, orderItemId, p2lPreloadInfo
                            ).flatMapObservable { route ->
                                Observable.just(
                                    ForcemarkVerificationResultResult.Effect(
                                        ForcemarkVerificationResultEffect.Navigate(route)
                                    )
                                )
                            }
                        }
                    }
                }
            }
        )
    }

    /**
     * Only Effect results reach the effect stream, unwrapped to the effect they carry. ScreenLoad
     * and Error results affect only state.
     */
    override fun resultsToEffects(results: Observable<MviResult>): Observable<out MviEffect> {
        return Observable.mergeArray(
            results.ofType<ForcemarkVerificationResultResult.Effect>().map { it.effect }
        )
    }

    /**
     * The cast assumes every result comes from eventToResults or errorResult. Any other MviResult
     * type would throw a ClassCastException here.
     */
    override fun updateStateWithResult(
        state: ForcemarkVerificationResultState, result: MviResult
    ): ForcemarkVerificationResultState = when (val result = result as ForcemarkVerificationResultResult) {
        is ForcemarkVerificationResultResult.ScreenLoad -> {
            // This is the only branch that clears isLoading. An error alone leaves the screen in
            // its loading state.
            state.copy(isLoading = false, content = result.content)
        }

        is ForcemarkVerificationResultResult.Error -> {
            // A non-null throwable becomes an error spec whose dismiss action sends DismissError.
            // That event yields Error(null), and the safe call then sets errorContentSpec back to
            // null.
            state.copy(errorContentSpec = result.throwable?.toErrorSpec {
                processInput(ForcemarkVerificationResultEvent.DismissError())
            })
        }

        is ForcemarkVerificationResultResult.Effect -> {
            // Effect results leave state unchanged, because resultsToEffects carries them instead.
            state
        }
    }

    /**
     * A throwable is wrapped as an Error result, which updateStateWithResult turns into a
     * dismissible error spec.
     */
    override fun errorResult(throwable: Throwable) = ForcemarkVerificationResultResult.Error(throwable)
}
