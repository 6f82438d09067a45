/*
 * Turns alcohol refund screen events into state and one-shot effects through the MviVM pipeline. A
 * ScreenLoad event builds the row list and footer text. It uses a three-row layout when
 * isSeattleZone is set and a four-row layout otherwise, and the reducer stores these together with
 * the input data. A ContactCare event reads that stored data and records its deliveryId in the
 * driver settings. It then yields a result that marks the help session started and emits a
 * navigation effect followed by a finish effect, so ScreenLoad must arrive before ContactCare.
 */
package com.instacart.shopper.delivery.alcohol.refund

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.composite_text.spanned.SpannedRichTextRes
import com.instacart.shopper.delivery.alcohol.refund.impl.R
import com.instacart.shopper.mvi.MviEffect
import com.instacart.shopper.mvi.MviEvent
import com.instacart.shopper.mvi.MviResult
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.navigation.helper.BatchSupportType
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.kotlin.withLatestFrom

/** The streams that AlcoholRefundVM maps: events in, results, effects out. */
typealias EventStream = Observable<MviEvent>
typealias ResultStream = Observable<MviResult>
typealias EffectStream = Observable<MviEffect>

/**
 * Starts from a default AlcoholRefundState, so items stays empty and alcoholRefundData stays null
 * until the first ScreenLoad is reduced.
 */
class AlcoholRefundVM(
    private val driverRepo: ISDriverRepoApi,
) : MviVM<MviEvent, MviResult, AlcoholRefundState, MviEffect>(AlcoholRefundState()) {
    // The two event branches are merged, so each event type is mapped on its own and their results
    // are emitted as they arrive.
    override fun eventToResults(events: EventStream): ResultStream =
        Observable.mergeArray(
            events.ofType<AlcoholRefundEvent.ScreenLoad>()
                .map {
                    // The isSeattleZone layout has no item label: row 3 uses its own string with
                    // no format arguments, and the footer uses its own string.
                    if (it.alcoholRefundData.isSeattleZone) {
                        AlcoholRefundResult.ScreenLoad(
                            alcoholRefundData = it.alcoholRefundData,
                            items = listOf(
                                RefundAlcoholRowData(
                                    index = 1,
                                    text = ResourceText(R.string.is_refundAlcohol_row1_seattle),
                                ),
                                RefundAlcoholRowData(
                                    index = 2,
                                    text = ResourceText(R.string.is_refundAlcohol_row2_seattle),
                                ),
                                RefundAlcoholRowData(
                                    index = 3,
                                    text = SpannedRichTextRes(
                                        R.string.is_refundAlcohol_row3_seattle,
                                    ),
                                ),
                            ),
                            buttonFooterText = ResourceText(R.string.is_contact_care_seattle),
                        )
                    } else {
                        // Holds at most one entry, because only the one matching branch of the
                        // when below adds to it.
                        val itemTypes = arrayListOf<TextSpec>()

                        val labelText = with(it.alcoholRefundData.refundItems) {
                            // Branches are tried top to bottom and the first true flag wins; for
                            // example, isRxDelivery and hasTobaccoItems both true give only the rx
                            // label. With no flag set, the default label is used as a plain
                            // ResourceText, not wrapped in CommaTextSpec.
                            when {
                                isRxDelivery -> {
                                    itemTypes.add(
                                        ResourceText(R.string.refund_item_label_rx)
                                    )
                                    CommaTextSpec(itemTypes)
                                }

                                hasAlcoholicItems -> {
                                    itemTypes.add(
                                        ResourceText(R.string.refund_item_label_alcohol)
                                    )
                                    CommaTextSpec(itemTypes)
                                }

                                hasRestrictedOtcItems -> {
                                    itemTypes.add(
                                        ResourceText(R.string.refund_item_label_restricted_otc)
                                    )
                                    CommaTextSpec(itemTypes)
                                }

                                hasTobaccoItems -> {
                                    itemTypes.add(
                                        ResourceText(R.string.refund_item_label_tobacco)
                                    )
                                    CommaTextSpec(itemTypes)
                                }

                                else -> ResourceText(R.string.refund_item_label_default)
                            }
                        }
                        // Row 3 takes labelText as its single format argument.
                        AlcoholRefundResult.ScreenLoad(
                            alcoholRefundData = it.alcoholRefundData,
                            items = listOf(
                                RefundAlcoholRowData(
                                    index = 1,
                                    text = ResourceText(R.string.is_refundAlcohol_row1_help_center),
                                ),
                                RefundAlcoholRowData(
                                    index = 2,
                                    text = ResourceText(R.string.is_refundAlcohol_row2),
                                ),
                                RefundAlcoholRowData(
                                    index = 3,
                                    text = SpannedRichTextRes(
                                        R.string.is_refundAlcohol_row3,
                                        listOf(labelText)
                                    ),
                                ),
                                RefundAlcoholRowData(
                                    index = 4,
                                    text = ResourceText(R.string.is_refundAlcohol_row4),
                                ),
                            ),
                            buttonFooterText = ResourceText(R.string.is_contact_care),
                        )
                    }
                },
            events.ofType<AlcoholRefundEvent.ContactCare>()
                .withLatestFrom(viewState)
                .flatMap({ (_, state) ->
                    val alcoholRefundData = state.alcoholRefundData!!
                    // The !! above fails if ContactCare comes before any ScreenLoad has stored
                    // alcoholRefundData. The settings update must complete before the result is
                    // built, so if it fails no ContactCare result is emitted.
                    driverRepo.updateDriverSetting { it.copy(lastDeliveryIdWithAlcoholRefunds = alcoholRefundData.deliveryId) }
                        .andThen(Observable.fromCallable {
                            // fromCallable defers building the help center route until the
                            // settings update has completed.
                            AlcoholRefundResult.ContactCare(
                                Route.HelpCenter.Screen(BatchSupportType.REFUND_ALCOHOL.screen, BatchSupportType.REFUND_ALCOHOL.accessPoint)
                            )
                        })
                }, false),
        )

    // concatMap keeps effects in the order of their results; only ContactCare produces effects.
    override fun resultsToEffects(results: ResultStream): EffectStream {
        return results.concatMap { r ->
            when (r) {
                is AlcoholRefundResult.ContactCare -> {
                    // Emitted in this order: first the navigation to the help center route, then
                    // the finish effect.
                    Observable.just(
                        AlcoholRefundEffect.ContactCare(r.route),
                        AlcoholRefundEffect.FinishOk(),
                    )
                }

                else -> Observable.empty()
            }
        }
    }

    override fun updateStateWithResult(
        prevState: AlcoholRefundState,
        result: MviResult,
    ): AlcoholRefundState {
        // The cast throws for any result that is not an AlcoholRefundResult; after it, the when
        // below is exhaustive without an else branch.
        result as AlcoholRefundResult
        // ScreenLoad leaves helpSessionStarted and throwable as they were, while ContactCare and
        // Error each change one field only.
        return when (result) {
            is AlcoholRefundResult.ScreenLoad -> prevState.copy(
                items = result.items,
                buttonFooterText = result.buttonFooterText,
                alcoholRefundData = result.alcoholRefundData,
            )
            is AlcoholRefundResult.ContactCare -> prevState.copy(helpSessionStarted = true)
            is AlcoholRefundResult.Error -> prevState.copy(throwable = result.throwable)
        }
    }

    // Errors become Error results, which the reducer stores in throwable without clearing any
    // other field.
    override fun errorResult(e: Throwable): AlcoholRefundResult {
        return AlcoholRefundResult.Error(e)
    }
}
