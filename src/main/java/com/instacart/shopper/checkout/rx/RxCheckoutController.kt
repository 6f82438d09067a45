/*
 * Builds the Epoxy list for the checkout screen from the steps of the current delivery, turning
 * each tracking or payment step into an expanded or collapsed card according to its progress.
 * Every card click is sent to the relay as an OpenCard or FinishCard event, and the controller
 * keeps no state of its own. Each rebuild works out the titles, hints and button labels again from
 * the CheckoutData it is given. Payment text uses the delivery's own payment instructions first,
 * then string resources chosen by whether a copay is due and whether the batch uses credit.
 */
package com.instacart.shopper.checkout.rx

import android.content.res.Resources
import android.view.View
import androidx.annotation.StringRes
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import com.instacart.telvaren.v2.model.ISTrackingCard
import com.instacart.telvaren.v2.model.TrackingCardType
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.checkout.rx.epoxy.RxPaymentEpoxyModel
import com.instacart.shopper.data.batch.ISPaymentInstructionType
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ext.isNotEmptyNorNull
import com.instacart.shopper.omega.state.OmegaStateRxCheckout.MetaRxCheckout
import com.instacart.shopper.picking.checkout.common.CheckoutData
import com.instacart.shopper.picking.checkout.common.CheckoutStep
import com.instacart.shopper.picking.checkout.common.CheckoutViewState
import com.instacart.shopper.picking.checkout.common.PostShoppingStepProgress
import com.instacart.shopper.picking.checkout.common.R
import com.instacart.shopper.picking.checkout.common.epoxy.EpoxyCollapsedCard
import com.instacart.shopper.picking.checkout.common.epoxy.EpoxyTrackingCard
import com.instacart.shopper.picking.checkout.common.indexOf
import com.instacart.shopper.picking.utils.FontApi
import com.instacart.shopper.picking.utils.useCredit
import io.reactivex.rxjava3.functions.Consumer
import com.instacart.shopper.checkout.rx.impl.R as RxCheckoutR
import com.instacart.shopper.core.utils.android.R as CoreR
import com.instacart.shopper.picking.utils.R as CommonR

class RxCheckoutController(
    private val relay: Consumer<RxCheckoutEvent>,
    private val resources: Resources,
    private val fontApi: FontApi,
    private val analyticsApi: AnalyticsApi
) : TypedEpoxyController<CheckoutViewState<MetaRxCheckout>>() {

    override fun buildModels(
        state: CheckoutViewState<MetaRxCheckout>
    ) {
        // With no data nothing is added, so the list renders empty.
        val data = state.data ?: return
        // Only the steps of the delivery at currentDeliveryIndex are shown, so that index must lie
        // within listData.
        data.listData[data.currentDeliveryIndex].steps.forEach { cardStep ->
            add(cardStep.toEpoxyModel(data))
        }
    }

    /**
     * Only tracking and payment steps get a model; any other step type yields null.
     */
    private fun CheckoutStep.toEpoxyModel(data: CheckoutData<MetaRxCheckout>) = when (this) {
        is CheckoutStep.Tracking -> trackingCardModel(data, this)
        is CheckoutStep.Payment -> paymentCardModel(data, this)
        else -> null
    }

    private fun paymentCardModel(data: CheckoutData<MetaRxCheckout>, step: CheckoutStep.Payment): EpoxyModel<*> {
        val progress = step.progress
        val delivery = step.delivery

        return when (progress) {
            PostShoppingStepProgress.OPENED -> {
                // The button shows when no copay is due, or when a payment attempt was recorded
                // and it succeeded.
                val isContinueEnabled = showNextButton(delivery)
                val isCoPayVisible = isCoPayRequired(delivery)
                RxPaymentEpoxyModel(
                    primaryButtonResId = getPrimaryButtonResourceId(data),
                    waitingResId = getWaitingButtonResourceId(data),
                    title = paymentCardTitle(data),
                    hint = paymentCardHint(data),
                    showNextButton = isContinueEnabled,
                    copayRequired = isCoPayVisible
                ).apply {
                    // The suffix gives the expanded and collapsed cards of one delivery different
                    // Epoxy ids, so Epoxy treats a progress change as replacing one model with
                    // another.
                    id("${delivery.id}-payment-expanded")
                    clickListener = View.OnClickListener { relay.accept(RxCheckoutEvent.FinishCard(step)) }
                }
            }
            else -> EpoxyCollapsedCard(
                titleString = paymentCardTitle(data),
                fontApi = fontApi,
                progress = progress,
                index = step.indexOf(data)
            ).apply {
                id("${delivery.id}-payment-collapsed")
                clickListener = { relay.accept(RxCheckoutEvent.OpenCard(step)) }
            }
        }
    }

    /**
     * Order of precedence: non-blank instruction text from the delivery, then a credit or debit
     * hint when a copay is due, otherwise the no-copay hint.
     */
    private fun paymentCardHint(data: CheckoutData<MetaRxCheckout>): String {
        val instructions = data.currentStep.delivery.paymentInstructions?.instructions
        return if (instructions.isNotBlankNorNull()) {
            instructions!!
        } else if (isCoPayRequired(data.currentStep.delivery)) {
            val res = if (data.batch.useCredit()) {
                CommonR.string.is_checkout_psCardPaymentCredit_hint1
            } else {
                CommonR.string.is_checkout_psCardPaymentDebit_hint1
            }
            resources.getString(res)
        } else resources.getString(RxCheckoutR.string.is_rxcheckout_nocopay_hint)
    }

    /**
     * Same precedence as the hint. When a copay is due, a first payment option of type VIRTUAL
     * wins, then any payment instructions on the warehouse location, then credit versus debit.
     */
    private fun paymentCardTitle(data: CheckoutData<MetaRxCheckout>): String {
        val title = data.currentStep.delivery.paymentInstructions?.title
        return if (title.isNotBlankNorNull()) {
            title!!
        } else if (isCoPayRequired(data.currentStep.delivery)) {
            val resource = when {
                data.currentStep.delivery.paymentInstructions?.options?.firstOrNull()?.type == ISPaymentInstructionType.VIRTUAL ->
                    if (data.batch.useCredit()) {
                        CommonR.string.is_checkout_psCardPaymentVirtualCredit_title
                    } else {
                        CommonR.string.is_checkout_psCardPaymentVirtualDebit_title
                    }
                data.batch.warehouseLocation?.paymentInstructions?.isNotEmpty() == true -> CommonR.string.is_payment_instructions
                data.batch.useCredit() -> CommonR.string.is_checkout_psCardPaymentCredit_title
                else -> CommonR.string.is_checkout_psCardPaymentDebit_title
            }
            resources.getString(resource)
        } else resources.getString(RxCheckoutR.string.is_rxcheckout_nocopay_title)
    }

    @StringRes
    private fun getPrimaryButtonResourceId(data: CheckoutData<MetaRxCheckout>): Int {
        // Only an explicit true counts. A null or false isRxOnly gives the go-to-grocery-checkout
        // label.
        val isFwa = data.currentStep.delivery.isRxOnly == true
        return if (isFwa) {
            CoreR.string.next
        } else {
            RxCheckoutR.string.text_go_to_grocery_checkout
        }
    }

    @StringRes
    private fun getWaitingButtonResourceId(data: CheckoutData<MetaRxCheckout>): Int {
        val delivery = data.currentStep.delivery
        // The failure label appears only when an attempt string exists and is not "success". For
        // example, "declined" gives the failure label, while a null attempt gives the plain
        // waiting label.
        return if (receivedPaymentInfo(delivery) && !wasPaymentSuccessful(delivery)) {
            CommonR.string.is_checkout_psCardPayment_btnWaitingFailure
        } else {
            CommonR.string.is_checkout_psCardPayment_btnWaiting
        }
    }

    private fun showNextButton(delivery: ISOrderDelivery): Boolean {
        // Example: items costing 0.0 and 3.5 make a copay due, so with no attempt yet this is
        // false, and it becomes true once the attempt reads "Success".
        return !isCoPayRequired(delivery) || (receivedPaymentInfo(delivery) && wasPaymentSuccessful(delivery))
    }

    private fun wasPaymentSuccessful(delivery: ISOrderDelivery): Boolean {
        if (!receivedPaymentInfo(delivery)) {
            return false
        }

        // The comparison ignores case, so "SUCCESS" and "success" both count as successful.
        return "success".equals(delivery.rxPaymentAttempt, ignoreCase = true)
    }

    private fun receivedPaymentInfo(delivery: ISOrderDelivery): Boolean {
        // A null or empty attempt string means no payment result has arrived yet.
        return delivery.rxPaymentAttempt.isNotEmptyNorNull()
    }

    private fun isCoPayRequired(delivery: ISOrderDelivery): Boolean {
        // Sums costPricePerUnit over the order items, and any nonzero total means a copay is due.
        // For example, 0.0 + 0.0 gives no copay, while 0.0 + 4.25 gives a copay. reduce is only
        // reached when the list is non-empty.
        if (delivery.rxOrderItems().isNotEmptyNorNull()) {
            return delivery.rxOrderItems().map { it.item.costPricePerUnit }.reduce { total, price ->
                total + price
            } != 0.0
        }
        return false
    }

    private fun trackingCardModel(
        data: CheckoutData<MetaRxCheckout>,
        step: CheckoutStep.Tracking
    ): EpoxyModel<*> {
        val progress = step.progress
        val trackingCard = step.trackingCard

        return when (progress) {
            PostShoppingStepProgress.OPENED -> {
                EpoxyTrackingCard(trackingCard, analyticsApi, step.batch.warehouse).apply {
                    // Both the expanded and collapsed tracking cards use the card position as
                    // their id, so Epoxy matches them as the same item across progress changes.
                    id(trackingCard.position)
                    batch = step.batch
                    delivery = step.delivery
                    primaryClickListener = { relay.accept(RxCheckoutEvent.FinishCard(step)) }
                }
            }
            else -> EpoxyCollapsedCard(
                titleString = getCollapsedTitleForTrackingCard(trackingCard),
                fontApi = fontApi,
                progress = step.progress,
                index = step.indexOf(data)
            ).apply {
                id(trackingCard.position)
                clickListener = { relay.accept(RxCheckoutEvent.OpenCard(step)) }
            }
        }
    }

    /**
     * Both loyalty card types share one collapsed header, and every other tracking card type gets
     * the generic header.
     */
    private fun getCollapsedTitleForTrackingCard(trackingCard: ISTrackingCard): String {
        return when (trackingCard.cardType) {
            TrackingCardType.DRIVER_LOYALTY,
            TrackingCardType.CUSTOMER_LOYALTY -> resources.getString(R.string.is_checkout_psCardLoyalty_headerTitle)
            else -> {
                resources.getString(CommonR.string.is_checkout_psCardPlu_headerTitle)
            }
        }
    }
}
