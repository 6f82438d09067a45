/*
 * Runs the checkout intro screen as an MVI view model. Each event type goes to its own handler,
 * and the resulting results are merged into one stream. Every result is folded into
 * CheckoutIntroState, which holds the loaded IntroData and a UiState (finished delivery ids,
 * instructions, title, splash, sheet, error), and is also mapped to one-shot effects such as
 * navigation. The ScreenLoad reducer can push a DeliverySelected event back in through
 * processInput, so one load can trigger auto-selection and navigation. The instruction list comes
 * either from server-provided cashier or self-checkout data or, when the type is UNKNOWN, from
 * local rules keyed on the payment method.
 */
package com.instacart.shopper.checkout.intro

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.roulette.FeatureToggle
import com.instacart.roulette.RouletteClient
import com.instacart.shopper.api.driver.ISDriverRepoApi
import com.instacart.shopper.checkout.analytics.CheckoutAnalyticsImpl
import com.instacart.shopper.checkout.intro.impl.R
import com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassRoute
import com.instacart.shopper.checkout.state.rpc.CheckoutStatusApiImpl
import com.instacart.shopper.delivery.OrderDeliveryApi
import com.instacart.shopper.ids.compose.loading.LoadingSplashSpec
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.log.Codeowner_sharedshopper_checkout_introimpl
import com.instacart.shopper.log.Logger
import com.instacart.shopper.log.TimberLogger
import com.instacart.shopper.log.teamTimberLoggers
import com.instacart.shopper.mvi.MviVM
import com.instacart.shopper.navigation.Route
import com.instacart.shopper.omega.state.OmegaStateCheckout
import com.instacart.shopper.omega.state.PaymentMethod
import com.instacart.shopper.omega.transitioner.BatchId
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import instacart.fulfillment.public_apis.omega.screens.checkout.v1.CheckoutTypeInstructionData
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.ofType
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Starts with no data and a default UiState. Most dependencies are internal because the handler
 * objects built in eventToResults receive this view model and use them.
 */
class CheckoutIntroVM(
    internal val batchId: BatchId,
    internal val orderDeliveryApi: OrderDeliveryApi,
    internal val driverRepoApi: ISDriverRepoApi,
    internal val analytics: CheckoutAnalyticsImpl,
    internal val omega: OmegaStateTransitioner,
    internal val checkoutStatusApi: CheckoutStatusApiImpl,
    private val idsTransformer: IdsTransformerImpl,
    internal val roulette: CheckoutIntroRouletteImpl
) : MviVM<CheckoutIntroEvent, CheckoutIntroResult, CheckoutIntroState, CheckoutIntroEffect>(CheckoutIntroState(null, UiState())) {

    internal val multiBatchCoachMarkLimit = 2
    /**
     * Has to be assigned before any ShowOrientations event arrives, because the map in
     * eventToResults reads it and a lateinit read before assignment throws.
     */
    lateinit var orientationId: String

    override fun eventToResults(observable: Observable<CheckoutIntroEvent>): Observable<CheckoutIntroResult> {
        // Each event type is split out with ofType and handled on its own stream. The streams are
        // then merged, so results interleave in arrival order. For the three switchMap branches, a
        // new event of that type disposes the inner stream started by the previous one. The
        // compose handlers get the whole filtered event stream and can apply their own operators.
        return Observable.mergeArray<CheckoutIntroResult>(
            observable.ofType<CheckoutIntroEvent.ScreenLoad>().compose(ScreenLoadHandler(this)),
            observable.ofType<CheckoutIntroEvent.DeliverySelected>().compose(DeliverySelectedHandler(this)),
            observable.ofType<CheckoutIntroEvent.ToggleInstructions>().map(CheckoutIntroVMEventToResults1()),
            observable.ofType<CheckoutIntroEvent.SwitchCheckoutInstructions>().switchMap(SwitchCheckoutInstructionsFunction(this)),
            observable.ofType<CheckoutIntroEvent.CoachMarkShown>().switchMap(CheckoutIntroVMOnCoachMarkShown1(this)),
            observable.ofType<CheckoutIntroEvent.DeliveryFinished>().map(CheckoutIntroVMEventToResults2()),
            observable.ofType<CheckoutIntroEvent.MoveForward>().compose(MoveForwardFlatMap(this)),
            observable.ofType<CheckoutIntroEvent.ShowOrientations>().map { CheckoutIntroResult.ShowOrientation(orientationId) },
            observable.ofType<CheckoutIntroEvent.HelpCenterSelected>().compose(HelpCenterSelectedHandler(this)),
            observable.ofType<CheckoutIntroEvent.RemoveError>().map(CheckoutIntroVMEventToResults4()),
            observable.ofType<CheckoutIntroEvent.ShowNextModalSheet>().switchMap(OnShowNextModalSheetFunction(this))
        )
    }

    override fun errorResult(e: Throwable): CheckoutIntroResult {
        // Errors raised while handling events become an Error result, which stores the throwable
        // in uiState.error until a RemoveError result clears it.
        return CheckoutIntroResult.Error(e)
    }

    override fun resultsToEffects(count: Observable<CheckoutIntroResult>): Observable<CheckoutIntroEffect> {
        // concatMap keeps effects in the same order as their results and waits for each inner
        // effect stream to complete before it starts the next.
        return count.concatMap(ResultsToEffectsFunction)
    }

    override fun updateStateWithResult(
        previousState: CheckoutIntroState,
        result: CheckoutIntroResult
    ): CheckoutIntroState {
        // The when covers every result type, and each branch returns a new state or the previous
        // one unchanged.
        when (result) {
            is CheckoutIntroResult.ScreenLoad -> {
                // Adds the deliveries the loaded data marks as completed locally to those already
                // finished; the LinkedHashSet drops duplicates and keeps insertion order, e.g. {5}
                // plus [5, 7] gives {5, 7}.
                val finishedDeliveries = LinkedHashSet(previousState.uiState.finishedDeliveryIds + result.data.completedLocallyOrderDeliveries)
                // Auto-selection runs only when the id to select differs from the one last
                // auto-selected. Repeated loads that name the same delivery therefore don't send
                // another DeliverySelected event. The event goes back through eventToResults and
                // carries whether that delivery is already finished.
                result.deliveryIdToSelect?.let { newlySelectedId ->
                    if (previousState.uiState.lastAutoSelectedDelivery != newlySelectedId) {
                        processInput(
                            CheckoutIntroEvent.DeliverySelected(
                                newlySelectedId,
                                finishedDeliveries.contains(newlySelectedId),
                                true
                            )
                        )
                    }
                }
                val data = result.data
                val isNextButtonVisible = isNextButtonVisible(data.presentedOrderDeliveries, finishedDeliveries)
                val paymentWarning = data.meta.paymentWarning
                // True when at least one order delivery maps to true in orderHasPaymentBypassCard.
                val hasPaymentBypassCard = data.orderHasPaymentBypassCard.isNotEmpty() && data.orderHasPaymentBypassCard.values.any {
                    it
                }
                // lastAutoSelectedDelivery keeps its old value when this load names no delivery,
                // so the check above still compares against the most recent auto-selection.
                return previousState.copy(
                    data = data,
                    uiState = previousState.uiState.copy(
                        title = result.title,
                        paymentWarning = paymentWarning,
                        hasPaymentBypassCard = hasPaymentBypassCard,
                        isNextButtonVisible = isNextButtonVisible,
                        switchCheckoutInstructionsTextSpec = data.switchCheckoutInstructionTypeTextSpec(),
                        finishedDeliveryIds = finishedDeliveries,
                        instructions = data.instructionList,
                        presentedOrderDeliveries = data.presentedOrderDeliveries,
                        instructionsHeaderTextSpec = data.instructionsHeaderTextSpec(),
                        lastAutoSelectedDelivery = result.deliveryIdToSelect ?: previousState.uiState.lastAutoSelectedDelivery
                    )
                )
            }
            is CheckoutIntroResult.DeliveryFinished -> {
                // Marks a single delivery as finished, then recomputes the next button against the
                // deliveries already shown in uiState rather than the loaded data.
                val finishedDeliveries = LinkedHashSet(previousState.uiState.finishedDeliveryIds + result.deliveryId)
                return previousState.copy(
                    uiState = previousState.uiState.copy(
                        isNextButtonVisible = isNextButtonVisible(
                            previousState.uiState.presentedOrderDeliveries,
                            finishedDeliveries
                        ),
                        finishedDeliveryIds = finishedDeliveries
                    )
                )
            }
            is CheckoutIntroResult.ToggleInstructions -> {
                return previousState.copy(
                    uiState = previousState.uiState.copy(
                        isInstructionsExpanded = previousState.uiState.isInstructionsExpanded.not()
                    )
                )
            }
            is CheckoutIntroResult.SwitchCheckoutInstructions -> {
                if (result.checkoutInstructionType == previousState.data?.checkoutInstructionType) {
                    // no UI elements will change as a result of this switch so we return early
                    return previousState
                }
                // newData is null while no data is loaded. In that case every uiState field below
                // keeps its previous value, and only data stays null.
                val newData = previousState.data?.let { data ->
                    data.copy(
                        instructionList = rpcCheckoutInstructions(
                            data.cashierCheckoutInstructions,
                            data.selfCheckoutInstructions,
                            result.checkoutInstructionType
                        ),
                        checkoutInstructionType = result.checkoutInstructionType
                    )
                }
                return previousState.copy(
                    data = newData,
                    uiState = previousState.uiState.copy(
                        instructions = newData?.instructionList
                            ?: previousState.uiState.instructions,
                        title = if (newData != null) getCheckoutIntroTitle(newData) else previousState.uiState.title,
                        instructionsHeaderTextSpec = newData?.instructionsHeaderTextSpec() ?: previousState.uiState.instructionsHeaderTextSpec,
                        switchCheckoutInstructionsTextSpec = newData?.switchCheckoutInstructionTypeTextSpec()
                            ?: previousState.uiState.switchCheckoutInstructionsTextSpec
                    )
                )
            }
            is CheckoutIntroResult.CoachMarkShown -> {
                // Clears the coach-mark flag so it isn't shown again; if no data is loaded, data
                // stays null.
                return previousState.copy(data = previousState.data?.copy(needsMultiBatchCoachMark = false))
            }
            is CheckoutIntroResult.ShowInformationSheet -> {
                return previousState.copy(uiState = previousState.uiState.copy(infoSheet = result.informationSheet.toSheetDelegate()))
            }
            is CheckoutIntroResult.ToggleSplash -> {
                // A null delivery id hides the splash; any other id shows the splash for that
                // delivery.
                if (result.deliveryId == null) {
                    return previousState.copy(uiState = previousState.uiState.copy(splashSpec = null))
                } else {
                    // The splash ends up null, so nothing is shown, when the delivery isn't among
                    // the presented ones or has no customer name with last initial.
                    val splashSpec = previousState.data?.presentedOrderDeliveries
                        ?.firstOrNull { it.id == result.deliveryId }
                        ?.let {
                            it.customerNameWithLastInitial?.let { customerName ->
                                LoadingSplashSpec(customerName, it.batchRank)
                            }
                        }
                    return previousState.copy(uiState = previousState.uiState.copy(splashSpec = splashSpec))
                }
            }
            is CheckoutIntroResult.RemoveError -> {
                return previousState.copy(uiState = previousState.uiState.copy(error = null))
            }
            is CheckoutIntroResult.Error -> {
                return previousState.copy(uiState = previousState.uiState.copy(error = result.throwable))
            }
            is CheckoutIntroResult.EffectResult, is CheckoutIntroResult.ShowOrientation, is CheckoutIntroResult.CheckoutStarted -> {
                // These results change no state. EffectResult only feeds resultsToEffects, and the
                // other two are handled outside the reducer.
                return previousState
            }
        }
    }

    /**
     * Chooses the self-checkout or cashier instruction data by type and converts it with
     * idsTransformer. The data for the chosen type has to be non-null, since the !! throws a
     * NullPointerException otherwise. UNKNOWN yields an empty list.
     */
    fun rpcCheckoutInstructions(
        cashierCheckoutInstructions: CheckoutTypeInstructionData?,
        selfCheckoutInstructions: CheckoutTypeInstructionData?,
        type: CheckoutInstructionType
    ): List<IntroInstruction> {
        return when (type) {
            CheckoutInstructionType.SELF -> selfCheckoutInstructions!!.toInstructions(
                transformerImpl = idsTransformer
            )
            CheckoutInstructionType.CASHIER -> cashierCheckoutInstructions!!.toInstructions(
                transformerImpl = idsTransformer
            )
            CheckoutInstructionType.UNKNOWN -> emptyList()
        }
    }

    /**
     * When the type is known, the server-provided instructions are used and none of the local
     * rules below apply. Otherwise the list is assembled locally from the checkout metadata, the
     * scan-code flag and the pins experiment flag.
     */
    internal fun buildInstructions(
        checkout: OmegaStateCheckout.MetaCheckout,
        isScanCodeCheckout: Boolean,
        isPinsExperimentEnabled: Boolean,
        cashierCheckoutInstructions: CheckoutTypeInstructionData?,
        selfCheckoutInstructions: CheckoutTypeInstructionData?,
        type: CheckoutInstructionType
    ): List<IntroInstruction> {
        if (type != CheckoutInstructionType.UNKNOWN) {
            return rpcCheckoutInstructions(cashierCheckoutInstructions, selfCheckoutInstructions, type)
        }
        // Falls back to a fixed default when checkout carries no debit pin, and wraps the pin in a
        // one-element list for the DebitPayment instruction.
        val debitPins = listOf(checkout.debitPin ?: "0000")
        val instructions = ArrayList<IntroInstruction>()
        // Scan-code checkouts get exactly these three instructions and skip the self-checkout,
        // barcode and payment-method rules below.
        if (isScanCodeCheckout) {
            instructions.addAll(
                listOf(
                    IntroInstruction(ResIntroInstruction.InstacartShopper(0)),
                    IntroInstruction(ResIntroInstruction.ScanCode(0)),
                    IntroInstruction(ResIntroInstruction.NoCard(0))
                )
            )
            return instructions
        }
        // The avoid-self-checkout instruction, when present, always comes before the barcode
        // compliance instruction, which is added in every non-scan-code case.
        if (!checkout.selfCheckoutEnabled) {
            instructions.add(IntroInstruction(ResIntroInstruction.AvoidSelfCheckout()))
        }
        instructions.add(IntroInstruction(ResIntroInstruction.BarcodeCompliance(checkout)))
        val paymentMethod = checkout.paymentMethod
        // Each payment method adds at most one payment instruction, and the pins experiment flag
        // only swaps which description string it uses.
        when (paymentMethod) {
            PaymentMethod.CREDIT, PaymentMethod.VIRTUAL_CREDIT -> {
                val description = if (isPinsExperimentEnabled) {
                    R.string.instruction_payment_type_credit_pinsExperiment
                } else {
                    R.string.instruction_payment_type_credit
                }
                instructions.add(IntroInstruction(ResIntroInstruction.CreditPayment(R.string.instruction_payment_title, description)))
            }
            PaymentMethod.DEBIT -> {
                val description = if (isPinsExperimentEnabled) {
                    R.string.instruction_payment_type_debit_pinsExperiment
                } else {
                    R.string.instruction_payment_type_debit
                }
                instructions.add(IntroInstruction(ResIntroInstruction.DebitPayment(R.string.instruction_payment_title, description, debitPins)))
            }
            PaymentMethod.MIXED -> {
                instructions.add(
                    IntroInstruction(
                        ResIntroInstruction.MixedPayment(R.string.instruction_payment_title, R.string.instruction_payment_type_mixed)
                    )
                )
            }
            PaymentMethod.SKIP -> {
                // A bypass fallback is shown like a debit payment, pins included; otherwise the
                // shopper gets a skip-payment instruction.
                if (checkout.isBypassFallback) {
                    val description = if (isPinsExperimentEnabled) {
                        R.string.instruction_payment_type_debit_pinsExperiment
                    } else {
                        R.string.instruction_payment_type_debit
                    }
                    instructions.add(IntroInstruction(ResIntroInstruction.DebitPayment(R.string.instruction_payment_title, description, debitPins)))
                } else {
                    val description = if (isPinsExperimentEnabled) {
                        R.string.instruction_payment_type_code_pinsExperiment
                    } else {
                        R.string.instruction_payment_type_none
                    }
                    instructions.add(IntroInstruction(ResIntroInstruction.SkipPayment(description, 1)))
                }
            }
            else -> {
                // Any other payment method adds no payment instruction and only logs a warning, so
                // the barcode and self-checkout items are still returned. The team logger is
                // looked up when a codeowner is set, and the !! throws if that team has no entry
                // in the map.
                val team = Codeowner_sharedshopper_checkout_introimpl.CODEOWNER
                val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
                val batchId = checkout.batchId()
                logger.w("empty or null payment method $paymentMethod for batch $batchId")
            }
        }
        return instructions
    }

    internal fun canUsePaymentBypassFlow(data: IntroData, orderDeliveryId: Long): Boolean {
        // Bypass details count if either the self-checkout or the cashier instruction data lists
        // an entry for this order delivery.
        val hasBypassPaymentDetails =
            data.selfCheckoutInstructions?.bypass_payment_details?.any { it.order_delivery_id == orderDeliveryId } == true ||
                data.cashierCheckoutInstructions?.bypass_payment_details?.any { it.order_delivery_id == orderDeliveryId } == true
        // All three must hold: the order's bypass-card flag is true, the feature toggle evaluates
        // on, and bypass details exist. For example, a true card flag with the toggle on and a
        // matching id only in the cashier details gives true. A missing map entry counts as false.
        return data.orderHasPaymentBypassCard[orderDeliveryId] == true &&
            (roulette.client as RouletteClient).evaluate(FeatureToggle("mp_shopper_fs_migrate_payment_bypass")) &&
            hasBypassPaymentDetails
    }

    internal fun handleDeliverySelection(
        deliveryId: Long,
        autoSelectDelivery: Boolean,
        title: String?,
        checkoutInstructionType: String?,
        isAutoTransition: Boolean,
        canBeOneTap: Boolean
    ): Observable<CheckoutIntroResult> {
        // isAutoTransition only adds a debug log line and has no effect on the results returned.
        if (isAutoTransition) {
            val team = Codeowner_sharedshopper_checkout_introimpl.CODEOWNER
            val logger: Logger = if (team != null) teamTimberLoggers[team]!! else TimberLogger.Companion
            logger.d("Auto selection triggered for delivery $deliveryId")
        }
        // One-tap deliveries go to the payment bypass route. All others go to the standard
        // checkout delivery route, which also receives the title and instruction type.
        val navigateTo = if (canBeOneTap) {
            CheckoutIntroEffect.NavigateTo(CheckoutPaymentBypassRoute(batchId.value, deliveryId))
        } else {
            CheckoutIntroEffect.NavigateTo(Route.Checkout.Delivery(batchId.value, deliveryId, title, checkoutInstructionType))
        }
        val effectResult = CheckoutIntroResult.EffectResult(navigateTo)
        // With auto-selection, the splash appears at once, navigation follows at 1200 ms and the
        // splash hides at 2200 ms. The timers run on the io scheduler, so these results arrive off
        // the calling thread.
        if (autoSelectDelivery) {
            // show the splash first, navigate while it is visible, then hide it
            return Observable.merge(
                Observable.just(CheckoutIntroResult.ToggleSplash(deliveryId)),
                Observable.timer(1200L, TimeUnit.MILLISECONDS, Schedulers.io()).map { effectResult },
                Observable.timer(2200L, TimeUnit.MILLISECONDS, Schedulers.io()).map { CheckoutIntroResult.ToggleSplash(null) }
            )
        }
        return Observable.just(effectResult)
    }

    /**
     * The sheet for nextModalSheet, built from the current intro data; nothing while no data is
     * loaded.
     */
    internal fun showNextOrientation(nextModalSheet: CheckoutModalSheet): Observable<SheetSpec.StandardSheet.InformationSheet> {
        // take(1) reads the current state once, so each call builds one sheet instead of a new one
        // on every later state change.
        return viewState.take(1)
            .flatMap(ShowNextOrientationIntroDataFunction())
            .flatMap(ShowNextSheetFunction(this, nextModalSheet))
    }

    companion object {
        /**
         * True only when the list is non-empty and every presented delivery id is in the finished
         * set. For example, ids [1, 2] with finished {1} gives false, and with finished {1, 2, 3}
         * gives true; an empty list always gives false.
         */
        @JvmStatic
        fun isNextButtonVisible(
            deliveries: List<CheckoutIntroDelivery>,
            finishedDeliveries: LinkedHashSet<Long>
        ) = deliveries.isNotEmpty() && deliveries.none { finishedDeliveries.contains(it.id).not() }

        @JvmStatic
        fun getCheckoutIntroTitle(data: IntroData): TextSpec {
            return when (data.checkoutInstructionType) {
                CheckoutInstructionType.SELF -> data.selfCheckoutInstructions?.screen_title?.toTextSpec()
                CheckoutInstructionType.CASHIER -> data.cashierCheckoutInstructions?.screen_title?.toTextSpec()
                CheckoutInstructionType.UNKNOWN -> null
            } ?: ResourceText(R.string.checkout_intro_title)
        }
    }
}
