/*
 * Backs a screen that shows a requested item next to an optional second item, built as an MVI view
 * model. UI events enter eventToResults, where each event type becomes its own stream of Result
 * values wrapped in ISLce, and all of those streams are merged into one. resultsToEffects forwards
 * only the one-off effects carried by EffectResult, while updateStateWithResult turns the
 * ScreenLoad result into the displayed State, including a clickable button row. Clicking that row
 * calls processInput, which feeds a new event back into eventToResults. Errors from the
 * repository, routing or force-mark calls are logged and dropped, so later events keep working.
 */
package com.instacart.shopper.picking.item.forcemark

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.telvaren.v2.navigation.legacy.PickingUtilRouterImpl
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.analytics.AnalyticsEvent
import com.instacart.shopper.data.orderitem.FlowType
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_itemimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import com.instacart.shopper.picking.flows.navigation.core.ItemIdentifier
import com.instacart.shopper.picking.flows.navigation.core.hasReplacementM1Redesign
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationResult
import com.instacart.shopper.picking.forcemark.core.ForceMarkNavigationUseCaseFactory
import com.instacart.shopper.picking.item.impl.R
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.utils.ItemPickingType
import com.telvaren.mvi.ISLce
import com.telvaren.mvi.ISMviVM
import com.telvaren.mvi.wrapWithLce
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import javax.inject.Named

/**
 * The injected ids identify the order item that every stream works on, and originalItem,
 * incorrectItem and allowForceMark are copied into State when the screen loads. The view model
 * starts from an empty State(), so the item fields stay unset until a ScreenLoad event has been
 * processed.
 */
class IncorrectItemVM(
    @Named("batch_id") val batchId: Long,
    @Named("order_delivery_id") val deliveryId: Long,
    @Named("order_item_id") val orderItemId: Long,
    @Named("item") val originalItem: ISItem,
    @Named("incorrect_item") val incorrectItem: ISItem?,
    @Named("allow_force_mark") val allowForceMark: Boolean,
    val pickingUtilRouter: PickingUtilRouterImpl,
    val analyticsApi: AnalyticsApi,
    val incorrectItemTransformer: IncorrectItemTransformer,
    val orderItemsRepo: ISOrderItemsRepoApi,
    val forceMarkNavigationUseCaseFactory: ForceMarkNavigationUseCaseFactory,
    val omega: OmegaStateTransitioner,
    val itemPickingType: ItemPickingType,
) : ISMviVM<Event, Result, State, Effect>(State()) {

    /**
     * Each event type is picked out of the shared stream with ofType and turned into Results, and
     * each branch is wrapped with wrapWithLce before the merge. Branches that only need navigation
     * or a sheet emit an EffectResult and never change the state; only ScreenLoad produces a
     * result that updateStateWithResult reads.
     */
    override fun eventToResults(shared: Observable<Event>): Observable<ISLce<Result>> {
        val tryScanningAgain = shared.ofType(Event.TryScanningAgain::class.java)
            .map {
                // The cast widens the element type to Result, so that this stream has the same
                // type as the others passed to mergeArray.
                Result.EffectResult(Effect.TryScanningAgain()) as Result
            }
            .wrapWithLce()

        // Back maps straight to an effect with no repository call, so it cannot fail or be
        // cancelled by other events.
        val back = shared.ofType(Event.Back::class.java)
            .map {
                Result.EffectResult(Effect.Back()) as Result
            }
            .wrapWithLce()

        // With switchMap, a second CantFindItem tap cancels a lookup that is still in flight, so
        // only the latest tap can produce a navigation effect.
        val cantFindItem = shared.ofType(Event.CantFindItem::class.java)
            .switchMap {
                // switchIfEmpty turns a missing order item into an error. Without it the stream
                // would simply complete with no effect, and nothing would be logged. The loaded
                // item then decides the path: if hasReplacementM1Redesign() is true, a
                // StartUnfoundFlow effect is built from the three ids. Otherwise the legacy router
                // returns a PickingRoute, which is wrapped in a Navigation effect.
                orderItemsRepo
                    .orderItemMaybe(orderItemId)
                    .switchIfEmpty(Single.error(IllegalStateException("orderItem not found for orderItemId=$orderItemId")))
                    .flatMapObservable { shopperOrderItem ->
                        if (shopperOrderItem.hasReplacementM1Redesign()) {
                            // Redesigned unfound flow.
                            Observable.just(
                                Result.EffectResult(
                                    Effect.StartUnfoundFlow(
                                        ItemIdentifier(batchId, deliveryId, orderItemId),
                                        FlowType.UnfoundFlow
                                    )
                                )
                            )
                        } else {
                            // Legacy unfound flow.
                            pickingUtilRouter.legacyUnfoundFlowEntryPoint(
                                batchId,
                                deliveryId,
                                orderItemId,
                                null
                            )
                                .flatMapObservable { routingState: Route.PickingRoute ->
                                    Observable.just(
                                        Result.EffectResult(
                                            Effect.Navigation(
                                                routingState
                                            )
                                        )
                                    )
                                }
                        }
                    }
                    .onErrorResumeNext { error ->
                        val team: Team? = Codeowner_sharedshopper_picking_itemimpl.CODEOWNER
                        // When the CODEOWNER team is non-null, the team-specific logger is taken
                        // from teamTimberLoggers; otherwise the shared TimberLogger is used.
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.e(error, "IncorrectItemVM - Error in unfound flow for orderItemId=$orderItemId, batchId=$batchId, deliveryId=$deliveryId.")
                        // Returning an empty Observable ends only this inner stream. An error left
                        // to reach switchMap would terminate the whole CantFindItem stream, and
                        // later taps would be ignored.
                        Observable.empty()
                    }
            }
            .wrapWithLce()

        // This is the footer button on the screen, which is separate from the button row built in
        // updateStateWithResult.
        val incorrectFooterBtnClicked = shared.ofType(Event.IncorrectFooterBtnClicked::class.java)
            .switchMap {
                // The analytics event is sent synchronously on every tap, before the order item is
                // looked up, so it is recorded even if the lookup later fails. substitute_item_id
                // is null when there is no incorrectItem.
                analyticsApi.track(
                    AnalyticsEvent(
                        "mobile_real_time_prod_id",
                        "barcode_not_found_enter_manually_tapped",
                        mapOf(
                            "shopper_order_item_id" to orderItemId,
                            "substitute_item_id" to incorrectItem?.id
                        )
                    )
                )
                // From here the stream does the same lookup, branching and error logging as the
                // CantFindItem stream. A change to one of the two branches may need the same
                // change in the other.
                orderItemsRepo
                    .orderItemMaybe(orderItemId)
                    .switchIfEmpty(Single.error(IllegalStateException("orderItem not found for orderItemId=$orderItemId")))
                    .flatMapObservable { shopperOrderItem ->
                        if (shopperOrderItem.hasReplacementM1Redesign()) {
                            Observable.just(
                                Result.EffectResult(
                                    Effect.StartUnfoundFlow(
                                        ItemIdentifier(batchId, deliveryId, orderItemId),
                                        FlowType.UnfoundFlow
                                    )
                                )
                            )
                        } else {
                            pickingUtilRouter.legacyUnfoundFlowEntryPoint(
                                batchId,
                                deliveryId,
                                orderItemId,
                                null
                            )
                                .flatMapObservable { routingState: Route.PickingRoute ->
                                    Observable.just(
                                        Result.EffectResult(
                                            Effect.Navigation(
                                                routingState
                                            )
                                        )
                                    )
                                }
                        }
                    }
                    .onErrorResumeNext { error ->
                        val team: Team? = Codeowner_sharedshopper_picking_itemimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        logger.e(error, "IncorrectItemVM - Error in unfound flow for orderItemId=$orderItemId, batchId=$batchId, deliveryId=$deliveryId.")
                        Observable.empty()
                    }
            }
            .wrapWithLce()

        // This is where force marking actually begins. Both SkipScanningClicked and the PLU button
        // row only lead here indirectly.
        val continueForceMarking = shared.ofType(Event.ContinueForceMarking::class.java)
            .switchMap {
                // A new use case is created from the factory for every event, using the shared
                // omega transitioner. flowType and flowSource are passed as null, and
                // originalItem, not incorrectItem, is the item that gets force-marked.
                forceMarkNavigationUseCaseFactory.create(omega)
                    .startForcemark(
                        batchId = batchId,
                        deliveryId = deliveryId,
                        orderItemId = orderItemId,
                        item = originalItem,
                        itemPickingType = itemPickingType,
                        flowType = null,
                        flowSource = null,
                    )
                    .flatMapObservable { result ->
                        val effect: Effect = when (result) {
                            is ForceMarkNavigationResult.Allowed -> {
                                // Allowed results carry a route. shouldStartWithActivityResult
                                // chooses whether the screen must open it and wait for a result,
                                // or simply navigate to it. NotAllowed carries no route and maps
                                // to its own effect.
                                if (result.shouldStartWithActivityResult) {
                                    Effect.ForceMarkNavigationWithResultEffect(result.route)
                                } else {
                                    Effect.Navigation(result.route)
                                }
                            }

                            is ForceMarkNavigationResult.NotAllowed -> Effect.ForceMarkNotAllowedEffect()
                        }
                        Observable.just(Result.EffectResult(effect))
                    }
                    .onErrorResumeNext { error ->
                        val team: Team? = Codeowner_sharedshopper_picking_itemimpl.CODEOWNER
                        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                        // Errors are logged with a message different from the unfound-flow one, so
                        // logs show which path failed, and then dropped as in the other branches.
                        logger.e(error, "IncorrectItemVM - Error in force mark flow for orderItemId=$orderItemId, batchId=$batchId, deliveryId=$deliveryId.")
                        Observable.empty()
                    }
            }
            .wrapWithLce()

        // This stream only asks the UI to show the confirmation sheet; no repository or use-case
        // call happens until a ContinueForceMarking event arrives.
        val skipScanningBtnClicked = shared.ofType(Event.SkipScanningClicked::class.java)
            .map {
                Result.EffectResult(Effect.ShowForceMarkConfirmationSheet()) as Result
            }
            .wrapWithLce()

        // A switchMap over Observable.just gives one analytics call and one ScreenLoad result for
        // each ScreenLoad event. A repeated ScreenLoad therefore tracks again and rebuilds the UI
        // state.
        val screenLoad = shared.ofType(Event.ScreenLoad::class.java)
            .switchMap {
                analyticsApi.track(
                    AnalyticsEvent(
                        "mobile_real_time_prod_id",
                        "incorrect_item_shown",
                        mapOf(
                            "shopper_order_item_id" to orderItemId,
                            "substitute_item_id" to incorrectItem?.id
                        )
                    )
                )
                Observable.just(
                    Result.ScreenLoad(
                        originalItem,
                        incorrectItem,
                        allowForceMark
                    )
                )
            }
            .wrapWithLce()

        // mergeArray interleaves the streams as their items arrive; the order of the arguments has
        // no effect on the order of emission.
        return Observable.mergeArray(
            back,
            tryScanningAgain,
            cantFindItem,
            incorrectFooterBtnClicked,
            continueForceMarking,
            screenLoad,
            skipScanningBtnClicked
        )
    }


    /**
     * concatMap keeps effects in the order their results arrived. Loading, Error and ScreenLoad
     * results all map to nothing here, so ScreenLoad only affects the state and never triggers an
     * effect.
     */
    override fun resultsToEffects(result: Observable<ISLce<Result>>): Observable<Effect> {
        return result.concatMap { lce ->
            if (lce is ISLce.Content) {
                when (val lceData = lce.content() as Result) {
                    is Result.EffectResult -> Observable.just(lceData.effect)
                    else -> Observable.empty<Effect>()
                }
            } else {
                Observable.empty<Effect>()
            }
        }
    }

    /**
     * Only a Content result holding ScreenLoad changes the state. Every other result, including
     * the effect-carrying ones, returns the same state object.
     */
    override fun updateStateWithResult(state: State, result: ISLce<Result>): State {
        return when (result) {
            is ISLce.Content -> when (val lceData = result.content() as Result) {
                is Result.ScreenLoad -> state.copy(
                    originalItem = lceData.originalItem,
                    incorrectItem = lceData.incorrectItem,
                    allowForceMark = lceData.allowForceMark,
                ).let {
                    // This flag controls both section headers and both brand-name rows. For
                    // example, with incorrectItem null, all four are built with show or the first
                    // argument set to false.
                    val hasShopperReplacedAnItem = it.incorrectItem != null
                    // needPluValidation must be exactly true to pick the PLU title. A null
                    // originalItem or a false flag both fall back to the regular confirmation
                    // text.
                    val fmConfirmTitle = when {
                        it.originalItem?.needPluValidation == true -> R.string.fm_confirm_correct_plu_item
                        else -> R.string.fm_confirm_correct_item
                    }
                    // The UI state is built from the copied values in `it`, not from the
                    // constructor properties, so it matches the fields set in the line above.
                    it.copy(
                        uiState = State.UiState(
                            subtitle = RowBuilder(
                                TextStyleSpec.BodyEmphasized,
                                TextStyleSpec.BodyRegular,
                                TextStyleSpec.BodyRegular,
                            ).run {
                                leading(label(ResourceText(fmConfirmTitle), fontWeight = FontWeight.Regular))
                                build("")
                            },
                            itemRequestedSection = IncorrectItemTransformer
                                .section(
                                    titleRes = R.string.fm_item_requested,
                                    show = hasShopperReplacedAnItem
                                ),
                            originalItemBrandName = IncorrectItemTransformer
                                .brandName(
                                    hasShopperReplacedAnItem,
                                    it.originalItem?.brandName,
                                    ResourceText(R.string.fm_brand_requested),
                                    ColorSpec.SystemDetrimentalDark
                                ),
                            youFoundSection = IncorrectItemTransformer
                                .section(
                                    titleRes = R.string.fm_item_you_found,
                                    show = hasShopperReplacedAnItem
                                ),
                            incorrectItemBrandName = IncorrectItemTransformer
                                .brandName(
                                    hasShopperReplacedAnItem,
                                    it.incorrectItem?.brandName,
                                    ResourceText(R.string.fm_brand_you_found),
                                    ColorSpec.BrandHighlightDark
                                ),
                            forceMarkButton = when (incorrectItemTransformer.orderItemId) {
                                -1L -> null
                                else -> {
                                    // The title and the click event are chosen from the same flag.
                                    // needPluValidation true gives the PLU button text and sends
                                    // ContinueForceMarking; otherwise the label reads as
                                    // can't-find-item and sends CantFindItem.
                                    val title = when {
                                        it.originalItem?.needPluValidation == true -> ResourceText(R.string.fm_plu_button_text)
                                        else -> ResourceText(R.string.text_cant_find_item)
                                    }
                                    // The event instance is created once, when the state is built.
                                    // The click handler sends that same instance on every tap.
                                    val event = when {
                                        it.originalItem?.needPluValidation == true -> Event.ContinueForceMarking()
                                        else -> Event.CantFindItem()
                                    }
                                    RowBuilder(
                                        TextStyleSpec.BodyEmphasized,
                                        TextStyleSpec.BodyRegular,
                                    ).run {
                                        // The Clickable option calls processInput, so a tap goes
                                        // back through eventToResults and ends up as an effect
                                        // from resultsToEffects. The state itself is not changed
                                        // here.
                                        leading(
                                            label(title, color = ColorSpec.BrandPrimaryRegular),
                                            DsRowSpec.LeadingOption.Clickable { processInput(event) },
                                        )
                                        build("")
                                    }
                                }
                            },
                        )
                    )
                }

                else -> state
            }

            is ISLce.Loading -> state
            is ISLce.Error -> state
        }
    }
}
