/*
 * Resolves which picking screen comes next after an item's selected replacement options are
 * checked for compliance. resolveReplacementsCompliance takes only the first emission of selected
 * options. ReplacementsComplianceMapper then turns those options into a result from the
 * picking-flow repo, and any error becomes ErrorFallback. ComplianceResultSaver stores the
 * matching ComplianceFlow, and only after that save completes does ComplianceScreenCallable map
 * the result to a screen. The nested classes hold this instance, as impl or outer, to reach the
 * repos and the error logger.
 */
package com.instacart.shopper.picking.flows.navigation.core

import com.instacart.shopper.dao.picking.ComplianceFlow
import com.instacart.shopper.dao.picking.SelectedReplacementOption
import com.instacart.shopper.data.orderitem.FlowSource
import com.instacart.shopper.data.orderitem.FlowType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.Callable
import kotlinx.coroutines.rx3.rxSingle

class ComplianceUseCaseImpl(
    private val replacementOptionsUseCase: ReplacementOptionsUseCaseImpl,
    private val pickingFlowRepo: PickingFlowRepoImpl,
    private val complianceFlowRepo: ComplianceFlowRepoImpl,
    private val errorLogger: PickingFlowErrorLoggerImpl
) {

    /**
     * Checks the replacement options selected for the item, saves any flow the check returns and
     * resolves the screen to show next.
     */
    fun resolveReplacementsCompliance(itemIdentifier: ItemIdentifier, flowType: FlowType): Single<PickingFlowScreen> =
        replacementOptionsUseCase.observeSelectedReplacementOptions(itemIdentifier.orderItemId)
            .firstOrError()
            .flatMap(ReplacementsComplianceMapper(this, itemIdentifier, flowType))
            .flatMap(ComplianceResultSaver(this, itemIdentifier, flowType))

    /**
     * Maps a compliance result to the screen to route to; an error fallback is logged and leads to no screen.
     */
    internal class ComplianceScreenCallable(
        private val impl: ComplianceUseCaseImpl,
        private val identifier: ItemIdentifier,
        private val flowType: FlowType,
        private val result: ReplacementsComplianceResult
    ) : Callable<PickingFlowScreen> {

        // This runs when the Single built with fromCallable is subscribed, so the flow has already
        // been saved by the time it maps the result.
        override fun call(): PickingFlowScreen {
            // The when has no else branch, so a new ReplacementsComplianceResult subtype will not
            // compile here until it is given a screen.
            return when (result) {
                is ReplacementsComplianceResult.Refund -> {
                    // Only the Refund route gets FlowSource.Compliance; the other routes take no
                    // source argument.
                    PickingFlowScreen.RouteScreen.Refund(identifier, result.flow, FlowSource.Compliance, flowType)
                }
                is ReplacementsComplianceResult.MultipleOptionReplacement -> {
                    PickingFlowScreen.RouteScreen.MultipleOptionReplacement(identifier, result.flow, flowType)
                }
                is ReplacementsComplianceResult.RefundWithOptions -> {
                    PickingFlowScreen.RouteScreen.RefundWithOptions(identifier, result.flow, flowType)
                }
                is ReplacementsComplianceResult.SpecificReplacement -> {
                    PickingFlowScreen.RouteScreen.SpecificReplacement(identifier, result.flow, flowType)
                }
                is ReplacementsComplianceResult.ErrorFallback -> {
                    val error = result.error
                    // The error is logged with all three ids from the identifier, so the failure
                    // can be traced to its batch, delivery and item.
                    impl.errorLogger.log(
                        orderItemId = identifier.orderItemId,
                        batchId = identifier.batchId,
                        deliveryId = identifier.deliveryId,
                        message = "Compliance check failed, using error fallback",
                        throwable = error
                    )
                    // No screen is shown for the fallback, and ComplianceResultSaver saved no flow
                    // for it.
                    PickingFlowScreen.NoScreen
                }
            }
        }
    }

    /**
     * Persists the compliance flow (if any) and then resolves the screen to show.
     */
    internal class ComplianceResultSaver(
        private val outer: ComplianceUseCaseImpl,
        private val itemIdentifier: ItemIdentifier,
        private val flowType: FlowType
    ) : Function<ReplacementsComplianceResult, Single<PickingFlowScreen>> {
        override fun apply(result: ReplacementsComplianceResult): Single<PickingFlowScreen> {
            val orderItemId = itemIdentifier.orderItemId
            // Each success result maps to the ComplianceFlow of the same name, keyed by
            // orderItemId; ErrorFallback yields null, so nothing is persisted for it.
            val complianceFlow = when (result) {
                is ReplacementsComplianceResult.Refund -> {
                    ComplianceFlow.Refund(orderItemId, result.flow)
                }
                is ReplacementsComplianceResult.MultipleOptionReplacement -> {
                    ComplianceFlow.MultipleOptionReplacement(orderItemId, result.flow)
                }
                is ReplacementsComplianceResult.RefundWithOptions -> {
                    ComplianceFlow.RefundWithOptions(orderItemId, result.flow)
                }
                is ReplacementsComplianceResult.SpecificReplacement -> {
                    ComplianceFlow.SpecificReplacement(orderItemId, result.flow)
                }
                is ReplacementsComplianceResult.ErrorFallback -> {
                    null
                }
            }

            // A null flow becomes an already-completed Completable, so the chain still reaches the
            // screen mapping.
            val saveComplianceResult = complianceFlow?.let {
                outer.complianceFlowRepo.saveComplianceResult(itemIdentifier, it)
            } ?: Completable.complete()

            // andThen subscribes to the screen callable only after the save completes; if the save
            // fails, that error goes downstream and no screen is emitted.
            return saveComplianceResult.andThen(
                Single.fromCallable(ComplianceScreenCallable(outer, itemIdentifier, flowType, result))
            )
        }

    }

    /**
     * Runs the replacements compliance check for the selected options, falling back to an error result on failure.
     */
    internal class ReplacementsComplianceMapper(
        private val outer: ComplianceUseCaseImpl,
        private val itemIdentifier: ItemIdentifier,
        private val flowType: FlowType
    ) : Function<List<SelectedReplacementOption>, Single<ReplacementsComplianceResult>> {
        override fun apply(selectedOptions: List<SelectedReplacementOption>): Single<ReplacementsComplianceResult> {
            // Each selected option keeps only its productId and itemId; an empty selection is
            // passed on as an empty list.
            val selectedReplacementOptions = selectedOptions.map { ComplianceReplacementOption(it.productId, it.itemId) }

            // rxSingle wraps the suspend repo call. onErrorReturn turns any failure into
            // ErrorFallback, so the saver always receives a result, and the error is carried on to
            // the screen callable for logging.
            return rxSingle { outer.pickingFlowRepo.getReplacementComplianceAction(itemIdentifier, selectedReplacementOptions, flowType) }
                .onErrorReturn { ReplacementsComplianceResult.ErrorFallback(itemIdentifier, it) }
        }

    }

}
