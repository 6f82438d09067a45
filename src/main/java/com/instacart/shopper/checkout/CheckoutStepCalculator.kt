/*
 * Builds the ordered list of checkout steps for one delivery from its flags, tracking cards,
 * client settings and the checkout meta state, and prepares the texts and card specs those steps
 * show. calculateSteps fills a single list: first the items step, then an optional QR-scan step,
 * then either the bag step or the tracking-barcode step. Three chained `also` blocks then append
 * the restricted-items, payment and skip-payment steps to that same list. Whether the payment and
 * skip-payment steps appear depends on isCheckoutBypass, hasBypassFailed and hasSkipPayFailed.
 */
package com.instacart.shopper.checkout

import android.content.res.Resources
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.telvaren.v2.model.TrackingCardType
import com.instacart.shopper.checkout.impl.R
import com.instacart.shopper.checkout.step_models.PaymentStatusSpec
import com.instacart.shopper.checkout.step_models.RestrictedItemsCardSpec
import com.instacart.shopper.ext.CollectionExt
import com.instacart.shopper.ext.StringExt
import com.instacart.shopper.omega.state.OmegaStateCheckout
import com.instacart.shopper.omega.state.PaymentMethod

/**
 * Each calculateSteps call builds a new list from these constructor values alone; payment labels
 * are resolved through resources right away, while other texts stay as resource references.
 */
class CheckoutStepCalculator(
    val delivery: CheckoutDelivery,
    val meta: OmegaStateCheckout.MetaCheckout,
    val resources: Resources,
    val paymentMethod: String?,
    val hasDynamicPinsUiUpdates: Boolean,
    val paymentPaymentAttempt: PaymentAttemptData?,
) {

    /**
     * Steps come out in block order: items, QR, bag or barcodes, restricted items, payment, skip
     * payment; only ShowItems is always present, and it is always first.
     */
    fun calculateSteps(): ArrayList<CheckoutStep> {
        return ArrayList<CheckoutStep>().apply {
            add(CheckoutStep.ShowItems())

            if (delivery.hasPublixQRScan) {
                // A processed, repeated or code-less scan response means the QR step is already done
                val qrScanResponse = delivery.clientSettings.checkoutPublixScanQRResponse
                // A null response, meaning no scan is recorded yet, falls to the plain QRScan
                // step.
                if (qrScanResponse != null && (qrScanResponse.processed || !qrScanResponse.firstScan || qrScanResponse.qrCode == null)) {
                    add(CheckoutStep.QRScanComplete(delivery.clientSettings.checkoutPublixScanQRResponse!!))
                } else {
                    add(CheckoutStep.QRScan())
                }
            }
            // The bag step and the barcode step exclude each other; a typed bag config wins unless
            // skipPaymentFallback is set.
            if (delivery.shopToBagConfig?.type != null && !delivery.clientSettings.skipPaymentFallback) {
                add(CheckoutStep.Shop2Bag())
            } else {
                val nonBypassCards = delivery.trackingCards.filterNot { it.cardType == TrackingCardType.BYPASS }
                val showTrackingCards = when {
                    // Example: a bypass checkout whose bypass has failed and which holds only
                    // BYPASS cards has empty nonBypassCards, so no barcode step; with bypass or
                    // skip-pay on and no fallback, barcodes show even with no cards.
                    isCheckoutBypass(delivery) && hasBypassFailed(delivery, meta) -> CollectionExt.isNotEmptyNorNull(nonBypassCards)
                    ((delivery.isBypassCheckoutEnabled || delivery.isSkipPayEnabled) && !meta.isBypassFallback) -> true
                    else -> CollectionExt.isNotEmptyNorNull(delivery.trackingCards)
                }
                if (showTrackingCards) {
                    add(CheckoutStep.TrackingBarcodes())
                }
            }
        }.also { stepList ->

            val showAlcoholLabel = if (delivery.hasAlcoholicItems) {
                (delivery.alcoholComplianceCategory.orEmpty()).equals("Label", true)
            } else {
                // With alcoholic items, a null compliance category becomes empty and fails the
                // case-insensitive "Label" match.
                false
            }
            // The trailing `&& !shouldHideDob` applies to the whole `when` result, so hiding the
            // DOB overrides all three item kinds.
            val showDob = when {
                delivery.hasAlcoholicItems -> true
                delivery.hasRestrictedOtcItems -> true
                delivery.hasRestrictedSupItems -> true
                else -> false
            } && !delivery.shouldHideDob
            // Example: alcohol with category "label" and shouldHideDob true gives a label but no
            // DOB, and the step is still added with a null dobCard.
            val showAlcoholStep = showAlcoholLabel || showDob
            if (showAlcoholStep) {
                val restrictedItemsCardSpec = RestrictedItemsCardSpec(
                    titleText = ResourceText(R.string.alcohol_section_title),
                    labels = if (showAlcoholLabel) {
                        RestrictedItemsCardSpec.Labels(
                            label = ResourceText(R.string.alcohol_label_title),
                            subLabel = ResourceText(R.string.alcohol_label_subTitle),
                        )
                    } else null,
                    dobCard = if (showDob) {
                        RestrictedItemsCardSpec.DateOfBirdCardSpec(
                            subtitle = ResourceTextWithFormatArgs(
                                R.string.alcohol_dob_subTitle, listOf(delivery.customerFirstName ?: "")
                            ),
                            title = delivery.customerDobString.toTextSpec()
                        )
                    } else null,
                    carouselItems = delivery.alcoholicOrderItemSpecs,
                )

                stepList.add(CheckoutStep.RestrictedItemsCheck(restrictedItemsCardSpec))
            }

        }.also {
            // `&&` binds tighter than `||`, so the first clause reads (skip-pay off and the
            // connect flag off) or skip-pay failed; all three clauses must hold for the payment
            // step to be added.
            if ((!delivery.isSkipPayEnabled && !delivery.isKrogerConnect || hasSkipPayFailed(delivery, meta))
                && (!isCheckoutBypass(delivery) || hasBypassFailed(delivery, meta))
                && (!delivery.trackingCards.hasPaymentBypassCard() || hasSkipPayFailed(delivery, meta))
            ) {
                // Here this can only be true if hasSkipPayFailed returned true, because of the
                // third clause above.
                val hasBypassPaymentCard = delivery.trackingCards.hasPaymentBypassCard()

                val paymentMethodFromCard = when {
                    // Reads as (bypass card and a non-null paymentMethod) or a meta method of
                    // CREDIT_OR_DEBIT or CREDIT; any of these picks the credit label.
                    hasBypassPaymentCard && paymentMethod != null ||
                        meta.paymentMethod == PaymentMethod.CREDIT_OR_DEBIT || meta.paymentMethod == PaymentMethod.CREDIT -> {
                        if (hasDynamicPinsUiUpdates) {
                            resources.getString(R.string.payment_info_credit_pinsExperiment)
                        } else{
                            resources.getString(R.string.payment_info_credit)
                        }
                    }
                    // Without a credit match, a known debit PIN is formatted into the debit label.
                    meta.debitPin != null -> {
                        if (hasDynamicPinsUiUpdates) {
                            resources.getString(R.string.payment_info_debit_dynamic_pinsExperiment, meta.debitPin)
                        }else{
                            resources.getString(R.string.payment_info_debit_dynamic, meta.debitPin)
                        }
                    }
                    else -> {
                        // A null meta paymentMethod with no PIN ends here with the plain debit
                        // label.
                        if (hasDynamicPinsUiUpdates) {
                            resources.getString(R.string.payment_info_debit_pinsExperiment)
                        } else{
                            resources.getString(R.string.payment_info_debit)
                        }
                    }
                }
                // The result enum is the fully qualified step_models type, which keeps it apart
                // from the attempt's PaymentStatus; a null attempt or any other status maps to
                // WAITING.
                val paymentStatus = when (paymentPaymentAttempt?.status){
                    is PaymentStatus.Success -> com.instacart.shopper.checkout.step_models.PaymentStatus.SUCCESS
                    is PaymentStatus.Failure -> com.instacart.shopper.checkout.step_models.PaymentStatus.FAILURE
                    else -> com.instacart.shopper.checkout.step_models.PaymentStatus.WAITING
                }
                val failureStatus = paymentPaymentAttempt?.status as? PaymentStatus.Failure
                // When the status is not a Failure, the failure texts are empty, contact-care is
                // false and self-resolution is unavailable; a null meta method counts as DEBIT, so
                // tap-and-pay is hidden.
                it.add(CheckoutStep.Payment(
                    PaymentStatusSpec(
                        sectionTitleString = ResourceText(R.string.payment_section_text),
                        paymentInfoLabel = paymentMethodFromCard,
                        status = paymentStatus,
                        failureTitle = failureStatus?.title ?: "",
                        failureMessage = failureStatus?.description ?: "",
                        shouldHideTapAndPay = (meta.paymentMethod ?: PaymentMethod.DEBIT) == PaymentMethod.DEBIT,
                        shouldContactCare = failureStatus?.contactSupport ?: false,
                        hasDynamicPinsUiUpdates = hasDynamicPinsUiUpdates,
                        isSkipPaymentStatusVisible = false,
                        isSelfResolutionAvailable = StringExt.isNotBlankNorNull(failureStatus?.selfResolutionLink)
                    )
                ))
            }
        }.also {
            // True exactly when the payment block's first clause is false, so whenever skip
            // payment is added the payment step is absent.
            if (if (!delivery.isSkipPayEnabled && !delivery.isKrogerConnect || hasSkipPayFailed(delivery, meta)){
                false
            } else true) {
                it.add (CheckoutStep.SkipPayment())
            }
        }
    }
}
