/*
 * Translates each quantify result into zero, one or two one-off effects for the screen. Most
 * results map directly, with batch and delivery ids read from the view model. Results that only
 * change amounts, loading, partial replacement information or modal sheets produce no effect.
 * Errors are logged before being surfaced. The when is returned as a value, so it must cover every
 * result type, and a new result type needs a branch here.
 */
package com.instacart.shopper.picking.item.quantify

import com.instacart.shopper.log.Codeowner_sharedshopper_picking_item_quantifyimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.picking.utils.createSourcedImagesBottomSheet

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

internal class ResultsToEffectsMapper(
    private val vm: ItemQuantifyVM
) : Function<QuantifyResult, Observable<QuantifyEffect>> {
    override fun apply(result: QuantifyResult): Observable<QuantifyEffect> {
        // Finish is the only result that yields two effects, emitted in order: first GoToPicking
        // carrying the view model's batch and delivery ids, then Finish.
        return when (result) {
            is QuantifyResult.ScreenLoad -> Observable.just(
                QuantifyEffect.Load(
                    hasQuantityInput = result.hasQuantityInput,
                    hasWeightInput = result.hasWeightInput,
                    itemWeight = result.scannedWeight
                )
            )

            is QuantifyResult.Back -> Observable.just(QuantifyEffect.Back())

            is QuantifyResult.ShowOrientation -> Observable.just(QuantifyEffect.ShowOrientation(result.orientationId))

            is QuantifyResult.Finish -> Observable.just(
                QuantifyEffect.GoToPicking(
                    batchId = vm.batchId.value,
                    orderItem = result.orderItem,
                    deliveryId = vm.deliveryId,
                    isReplacing = result.isReplacing,
                    noCustomerInteractions = result.noCustomerInteractions,
                    customerHasNotificationsEnabled = result.customerHasNotificationsEnabled,
                    customerFirstName = result.customerFirstName,
                    batchRank = result.batchRank,
                    isMultiBatch = result.isMultiBatch,
                    itemPickingType = result.itemPickingType
                ),
                QuantifyEffect.Finish()
            )
            is QuantifyResult.ShowDigitalScalesBottomSheet -> {
                Observable.just(QuantifyEffect.ShowDigitalScalesBottomSheet(result.viewState))
            }

            is QuantifyResult.ShowSourcedImageOrientation -> {
                Observable.just(
                    QuantifyEffect.ShowSourcedImageOrientationEffect(
                        createSourcedImagesBottomSheet {
                            // The sheet's callback feeds a navigation event back into the view
                            // model's input, so a tap re-enters the event pipeline.
                            vm.processInput(QuantifyEvent.NavigateToSourcedImagesOrientation)
                        }
                    )
                )
            }

            is QuantifyResult.ErrorResult -> {
                // Log to the code owner's team logger when one is set, else to the default logger
                val team = Codeowner_sharedshopper_picking_item_quantifyimpl.CODEOWNER
                // The map lookup is asserted non-null, so a code owner with no matching team
                // logger throws here instead of logging.
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger
                logger.e(result.throwable, "Quantify Redesign Error. Notify In-Store")
                // After logging, the error is still passed on as an effect so the screen can react
                // to it.
                Observable.just(QuantifyEffect.Error(result.throwable))
            }

            is QuantifyResult.Effect -> Observable.just(result.effect)

            is QuantifyResult.QuantityWeightUpdateResult,
            is QuantifyResult.PartialReplacementInformationResult,
            is QuantifyResult.ModalSheet,
            is QuantifyResult.UpdateSubmitButtonLoading -> Observable.empty()
        }
    }
}
