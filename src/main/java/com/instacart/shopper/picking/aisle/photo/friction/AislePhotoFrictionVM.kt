/*
 * Drives a screen that prompts the shopper to photograph the aisle for one order item. On
 * ScreenLoad it checks whether aisle photos are enabled for that item. If they are, it records
 * that the prompt was shown and ends loading. If not, it navigates straight to the
 * replacement-suggestion route and closes the screen. Take-photo and skip clicks map directly to
 * navigation effects. Load results update state, and Effect results are unwrapped into navigation
 * effects.
 */
package com.instacart.shopper.picking.aisle.photo.friction

import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.dao.setting.OrderItemSettingsDao
import com.instacart.shopper.log.Codeowner_sharedshopper_picking_aisle_photo_frictionimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.Team
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.picking.item.replacement.aislephoto.ISAislePhotoRepoImpl
import com.instacart.shopper.picking.orderitem.ISOrderItemsRepoApi
import com.instacart.shopper.picking.suggest.replacement.SuggestReplacementRoute
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import javax.inject.Named

/**
 * Starts from the default state, with isLoading true and an empty name. The customer name shown
 * later comes from the injected value, not from a repository.
 */
class AislePhotoFrictionVM @Inject constructor(
    @Named("batch_id") val batchId: Long,
    @Named("order_delivery_id") val deliveryId: Long,
    @Named("order_item_id") val orderItemId: Long,
    @Named("customer_name") val customerName: String,
    val aislePhotoRepo: ISAislePhotoRepoImpl,
    val orderItemsRepoApi: ISOrderItemsRepoApi,
) : MviVM<MviEvent, MviResult, AislePhotoFrictionState, MviEffect>(
    AislePhotoFrictionState(),
) {
    /**
     * Turns any failure into an Error result. updateStateWithResult ignores Error results, so a
     * failed load leaves isLoading true.
     */
    override fun errorResult(e: Throwable): MviResult {
        // Log to the owning team's logger, or the default logger when no team is set
        val team: Team? = Codeowner_sharedshopper_picking_aisle_photo_frictionimpl.CODEOWNER
        // The `!!` requires teamTimberLoggers to have an entry for a non-null team; a missing
        // entry throws here.
        val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
        // Wrapping the exception's text in a new Throwable gives a stack trace from this call
        // site, not from the original failure.
        logger.e(Throwable("In-store [FUL-96358] $e"))
        return AislePhotoFrictionResult.Error(throwable = e)
    }

    /**
     * Only Load changes state. Every other result, including Error and Effect, returns the
     * previous state unchanged.
     */
    override fun updateStateWithResult(
        previousState: AislePhotoFrictionState,
        result: MviResult,
    ): AislePhotoFrictionState = when (result) {
        is AislePhotoFrictionResult.Load -> previousState.copy(
            isLoading = false,
            customerName = customerName,
        )

        else -> previousState
    }

    override fun resultsToEffects(result: Observable<MviResult>): Observable<AislePhotoFrictionEffect> {
        // flatMap with just or empty filters and unwraps in one step. Non-Effect results produce
        // nothing.
        return result.flatMap { mviResult ->
            when (mviResult) {
                is AislePhotoFrictionResult.Effect -> Observable.just(mviResult.effect)

                else -> Observable.empty()
            }
        }
    }

    override fun eventToResults(event: Observable<MviEvent>): Observable<MviResult> {
        // Merges three independent event streams into one result stream.
        return Observable.mergeArray(
            event.ofType(AislePhotoFrictionEvent.ScreenLoad::class.java)
                .switchMap {
                    // switchMap cancels an in-flight check when a new ScreenLoad arrives. toSingle
                    // fails the chain with NoSuchElementException if the order item Maybe is
                    // empty.
                    orderItemsRepoApi
                        .orderItemMaybe(orderItemId = orderItemId)
                        .toSingle()
                        .flatMap(aislePhotoRepo::isAislePhotoEnabled)
                        .flatMapObservable { isEnabled ->
                            if (isEnabled) {
                                // andThen emits Load only after the setting write completes. If
                                // the write fails, no Load is emitted and the screen stays
                                // loading.
                                aislePhotoRepo.settingsDao.forId(orderItemId)
                                    .set(OrderItemSettingsDao.WAS_AISLE_PHOTO_PRESENTED, true)
                                    .andThen(Observable.just(AislePhotoFrictionResult.Load()))
                            } else {
                                // When aisle photos are disabled, the prompt is bypassed with the
                                // same navigation the Skip button produces.
                                Observable.just(
                                    AislePhotoFrictionResult.Effect(
                                        AislePhotoFrictionEffect.Navigate(
                                            SuggestReplacementRoute(
                                                batchId = batchId,
                                                deliveryId = deliveryId,
                                                orderItemId = orderItemId,
                                            ),
                                            shouldFinish = true,
                                            params = emptyMap(),
                                        ),
                                    ),
                                )
                            }
                        }
                },
            event.ofType(AislePhotoFrictionEvent.TakePhotoButtonClicked::class.java)
                .map {
                    // Unlike the Skip path, shouldFinish is false and is_standalone is
                    // passed to the photo route.
                    AislePhotoFrictionResult.Effect(
                        effect = AislePhotoFrictionEffect.Navigate(
                            route = Route.Picking.SharePhoto(
                                batchId = batchId,
                                deliveryId = deliveryId,
                                orderItemId = orderItemId,
                            ),
                            shouldFinish = false,
                            params = mapOf(
                                "is_standalone" to true,
                            ),
                        )
                    )
                },
            event.ofType(AislePhotoFrictionEvent.SkipButtonClicked::class.java)
                .map {
                    // Skip replaces this screen with replacement suggestion (shouldFinish true)
                    // and passes no extra params.
                    AislePhotoFrictionResult.Effect(
                        effect = AislePhotoFrictionEffect.Navigate(
                            route = SuggestReplacementRoute(
                                batchId = batchId,
                                deliveryId = deliveryId,
                                orderItemId = orderItemId,
                            ),
                            shouldFinish = true,
                            params = emptyMap(),
                        )
                    )
                }
        )
    }
}
