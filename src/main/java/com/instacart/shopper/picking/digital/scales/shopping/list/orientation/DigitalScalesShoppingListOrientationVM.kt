/*
 * Runs the digital scales orientation screen as an MVI view model. Events come in through accept
 * or processInput, and eventToResults maps them to results. updateStateWithResult folds those
 * results into state, and resultsToEffects pulls one-shot effects out of the same result stream. A
 * ScreenLoad event reads the batch, finds the order delivery by the injected id, and builds a
 * title, header image and rows. The layout of those rows depends on a feature toggle and on the
 * delivery's showDigitalScalesExperience flag. An OnGotItPressed event yields a FinishActivity
 * effect, and a failed or empty load becomes an Error result that only clears loading.
 */
package com.instacart.shopper.picking.digital.scales.shopping.list.orientation

import com.instacart.shopper.mvi.MviEvent
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.FontWeight
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.SectionTitleSpec
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.roulette.FeatureToggle
import com.instacart.shopper.api.batch.ISBatchRepoApi
import com.instacart.shopper.data.batch.ISBatch
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.picking.digital.scales.DigitalScalesResourceImage
import com.instacart.shopper.picking.digital.scales.shopping.list.orientation.impl.R

import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Consumer

import javax.inject.Named

/**
 * The batch and order delivery ids come from named injections, so one instance serves one
 * delivery, and the roulette wrapper supplies the toggle client. The class also implements the
 * RxJava Consumer interface, so it can be subscribed directly to a stream of UI events.
 */
class DigitalScalesShoppingListOrientationVM(
    private val batchRepo: ISBatchRepoApi,
    @Named("batch_id") private val batchId: Long,
    @Named("order_delivery_id") private val orderDeliveryId: Long,
    private val orientationRoulette: OrientationRouletteImpl
) : MviVM<MviEvent, MviResult, DigitalScalesShoppingListOrientationState, DigitalScalesShoppingListOrientationEffect>(DigitalScalesShoppingListOrientationState()), Consumer<Any> {

    /**
     * Every input is cast to DigitalScalesShoppingListOrientationEvent before it reaches
     * processInput, so an object of any other type fails here with a ClassCastException.
     */
    override fun accept(event: Any) {
        processInput(event as DigitalScalesShoppingListOrientationEvent)
    }

    /**
     * Logs the failure and wraps it as an Error result. updateStateWithResult clears loading for
     * that result.
     */
    override fun errorResult(error: Throwable): MviResult {
        TimberLogger.tag("DigitalScalesShoppingListOrientationVM").e(error)
        return DigitalScalesShoppingListOrientationResult.Error(error)
    }

    /**
     * Two independent event streams are merged into one result stream. Each uses switchMap, so a
     * new event of the same type disposes the work started by the previous one. For ScreenLoad,
     * this means a repeated load drops any batch read still in flight.
     */
    override fun eventToResults(events: Observable<MviEvent>): Observable<out MviResult> {
        return Observable.mergeArray(
                events.ofType(DigitalScalesShoppingListOrientationEvent.ScreenLoad::class.java).switchMap {
                    // The chain below turns this read into at most one batch value, so each
                    // ScreenLoad produces exactly one result and does not keep rebuilding on later
                    // emissions.
                    batchRepo.batchOnce(batchId, true)
                        // Completes empty when the batch or its order delivery is missing, which
                        // yields an Error result below
                        .flatMapMaybe {
                            // it.value may be null. The safe call on the next line then makes a
                            // missing batch and a missing delivery both fall into the empty
                            // branch.
                            val batch: ISBatch? = it.value
                            val orderDelivery: ISOrderDelivery? = batch?.getOrderDelivery(orderDeliveryId)
                            if (orderDelivery != null) {
                                Maybe.just(orderDelivery)
                            } else {
                                Maybe.empty<ISOrderDelivery>()
                            }
                        }
                        .flatMapObservable<MviResult> { orderDelivery ->
                            if (orientationRoulette.client.evaluate(FeatureToggle("faas_bypass_checkout_education_v2"))) {
                                val showDigitalScalesExperience = orderDelivery.showDigitalScalesExperience
                                val title = SectionTitleSpec(
                                    "section_title",
                                    TextStyleSpec.Title,
                                    ResourceText(R.string.education_screen_title_v2),
                                    null,
                                    null
                                )
                                val headerImage = R.drawable.education_header_image
                                // buildList keeps rows in insertion order, which is the display
                                // order, so the scale row, when it is added, always comes first.
                                val rows = buildList {
                                    if (showDigitalScalesExperience) {
                                        // Each row gets its own RowBuilder. leading sets a
                                        // semibold title label, a regular message label and an
                                        // icon, and the built row is then appended to the list.
                                        val scaleRow = RowBuilder(
                                            TextStyleSpec.BodyRegular,
                                            TextStyleSpec.BodyRegular,
                                            TextStyleSpec.BodyRegular
                                        )
                                        scaleRow.leading(
                                            scaleRow.label(
                                                ResourceText(R.string.education_digital_scale_title),
                                                fontWeight = FontWeight.SemiBold
                                            ),
                                            scaleRow.label(ResourceText(R.string.education_digital_scale_message)),
                                            DsRowSpec.LeadingOption.Icon(Icons.Scale, null)
                                        )
                                        add(scaleRow.build(""))
                                    }
                                    val cashierLaneRow = RowBuilder(
                                        TextStyleSpec.BodyRegular,
                                        TextStyleSpec.BodyRegular,
                                        TextStyleSpec.BodyRegular
                                    )
                                    cashierLaneRow.leading(
                                        cashierLaneRow.label(
                                            ResourceText(R.string.education_cashier_lane_title),
                                            fontWeight = FontWeight.SemiBold
                                        ),
                                        cashierLaneRow.label(ResourceText(R.string.education_cashier_lane_message)),
                                        DsRowSpec.LeadingOption.Icon(Icons.NoCard, null)
                                    )
                                    add(cashierLaneRow.build(""))
                                    val storeAssociateRow = RowBuilder(
                                        TextStyleSpec.BodyRegular,
                                        TextStyleSpec.BodyRegular,
                                        TextStyleSpec.BodyRegular
                                    )
                                    storeAssociateRow.leading(
                                        storeAssociateRow.label(
                                            ResourceText(R.string.education_store_associate_title),
                                            fontWeight = FontWeight.SemiBold
                                        ),
                                        storeAssociateRow.label(ResourceText(R.string.education_store_associate_message)),
                                        DsRowSpec.LeadingOption.Icon(Icons.Scan, null)
                                    )
                                    add(storeAssociateRow.build(""))
                                }
                                // Each load that finds a delivery emits exactly one ScreenLoad
                                // result. A missing delivery emits an Error result instead.
                                return@flatMapObservable Observable.just(
                                    DigitalScalesShoppingListOrientationResult.ScreenLoad(
                                        title = title,
                                        headerImage = headerImage,
                                        rows = rows,
                                    )
                                )
                            } else {
                                // This is the same flag as in the toggle-on branch, but here it
                                // does not change the row count, only which title resource the
                                // checkout row uses.
                                val showDigitalScalesExperience = orderDelivery.showDigitalScalesExperience
                                val title = SectionTitleSpec(
                                    "section_title",
                                    TextStyleSpec.Title,
                                    ResourceText(R.string.education_screen_title),
                                    null,
                                    null
                                )
                                val headerImage = R.drawable.digital_scales_education_header_image
                                val rows = buildList {
                                    val checkoutRow = RowBuilder(
                                        TextStyleSpec.BodyRegular,
                                        TextStyleSpec.BodyRegular,
                                        TextStyleSpec.BodyRegular
                                    )
                                    // Rows in this layout carry only a title label and an image,
                                    // with no message label. The checkout icon is fully qualified
                                    // because the imported R refers to this module's own resources
                                    // and would shadow the scales module's R.
                                    checkoutRow.leading(
                                        checkoutRow.label(
                                            ResourceText(
                                                if (showDigitalScalesExperience)
                                                    R.string.education_with_digital_scales_row_title
                                                else
                                                    R.string.education_without_digital_scales_row_title
                                            ),
                                            fontWeight = FontWeight.SemiBold
                                        ),
                                        DsRowSpec.LeadingOption.Image(
                                            DigitalScalesResourceImage(
                                                com.instacart.shopper.picking.digital.scales.R.drawable.digital_scales_education_icon_checkout
                                            ),
                                            null
                                        )
                                    )
                                    add(checkoutRow.build(""))
                                    // The associate review row is added unconditionally, so this
                                    // layout always has exactly two rows.
                                    val associateReviewRow = RowBuilder(
                                        TextStyleSpec.BodyRegular,
                                        TextStyleSpec.BodyRegular,
                                        TextStyleSpec.BodyRegular
                                    )
                                    associateReviewRow.leading(
                                        associateReviewRow.label(
                                            ResourceText(R.string.education_associate_review_row_title),
                                            fontWeight = FontWeight.SemiBold
                                        ),
                                        DsRowSpec.LeadingOption.Image(
                                            DigitalScalesResourceImage(R.drawable.digital_scales_education_icon_confirmation),
                                            null
                                        )
                                    )
                                    add(associateReviewRow.build(""))
                                }
                                // Both branches emit the same ScreenLoad result type, so
                                // updateStateWithResult handles either layout in the same way.
                                return@flatMapObservable Observable.just(
                                    DigitalScalesShoppingListOrientationResult.ScreenLoad(
                                        title = title,
                                        headerImage = headerImage,
                                        rows = rows,
                                    )
                                )
                            }
                        }
                        .switchIfEmpty(
                            Observable.just(
                                DigitalScalesShoppingListOrientationResult.Error(
                                    IllegalStateException("Order delivery $orderDeliveryId not found in batch $batchId")
                                )
                            )
                        )
                },

                events.ofType(DigitalScalesShoppingListOrientationEvent.OnGotItPressed::class.java).switchMap {
                    // Each press maps straight to an EffectResult. resultsToEffects unwraps it
                    // into FinishActivity, while updateStateWithResult leaves state untouched for
                    // it.
                    return@switchMap Observable.just(
                        DigitalScalesShoppingListOrientationResult.EffectResult(
                            effect = DigitalScalesShoppingListOrientationEffect.FinishActivity()
                        )
                    )
                }
            )
    }

    /**
     * concatMap keeps result order and emits an effect only for EffectResult items. Every other
     * result contributes nothing, so state-only results never reach the effect stream.
     */
    override fun resultsToEffects(cachedResults: Observable<MviResult>): Observable<DigitalScalesShoppingListOrientationEffect> {
        return cachedResults.concatMap {
            if (it is DigitalScalesShoppingListOrientationResult.EffectResult) Observable.just(it.effect)
            else Observable.empty()
        }
    }

    /**
     * ScreenLoad sets the title, header image and rows, and clears showLoading. Error only clears
     * loading. EffectResult returns the same state.
     */
    override fun updateStateWithResult(
        state: DigitalScalesShoppingListOrientationState,
        result: MviResult
    ): DigitalScalesShoppingListOrientationState {
        // Any result that is neither ScreenLoad nor Error, such as EffectResult, falls through and
        // returns the incoming state object itself.
        var newState = state
        if (result is DigitalScalesShoppingListOrientationResult.ScreenLoad) {
            // copy replaces only these four fields, and every other state field carries over from
            // the previous state.
            newState = state.copy(
                loading = false,
                title = result.title,
                headerImage = result.headerImage,
                rows = result.rows
            )
        } else if (result is DigitalScalesShoppingListOrientationResult.Error) {
            newState = state.copy(loading = false)
        }
        return newState
    }
}
