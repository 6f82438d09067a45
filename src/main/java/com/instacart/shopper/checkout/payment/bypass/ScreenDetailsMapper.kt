/*
 * Turns a screen details response into the payment bypass service model for the single delivery
 * whose id equals the data transformer's deliveryId, which it reaches through LoadScreenImpl. It
 * takes that delivery's items and badge, then its payment instructions, and from them derives the
 * steps, an optional timeout, a fallback sheet, analytics data and a footer button delay. Required
 * pieces go through a ValidationScope labelled with the screen name and the response class name.
 */
package com.instacart.shopper.checkout.payment.bypass

import com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassServiceModel.Step
import com.instacart.shopper.checkout.payment.bypass.CheckoutPaymentBypassServiceModel.Timeout
import com.instacart.shopper.checkout.state.rpc.toImageBadgeSpec
import com.instacart.shopper.data.rpc.toISConfirmationSheet
import com.instacart.shopper.data.rpc.toISTrackingCard
import com.instacart.shopper.data.rpc.toMobileType
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.rpc.ValidationScope

import instacart.fulfillment.public_apis.omega.screens.checkout.v1.GetScreenDetailsResponse

import io.reactivex.rxjava3.functions.Function

import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ScreenDetailsMapper(
    private val loadScreen: LoadScreenImpl
) : Function<GetScreenDetailsResponse, CheckoutPaymentBypassServiceModel> {

    override fun apply(response: GetScreenDetailsResponse): CheckoutPaymentBypassServiceModel {
        val transformer = loadScreen.transformer
        val v = ValidationScope("checkout_payment_bypass", GetScreenDetailsResponse::class.java.name)

        // find yields null when no delivery has the matching id, and that null goes to
        // requireNotNull labelled as the payment bypass delivery.
        val delivery = v.requireNotNull(response.checkout_order_deliveries.find {
            it.order_delivery_id == transformer.deliveryId
        }, "Payment bypass delivery")

        // A badge is set only for multi-delivery responses: with one delivery it is null, and with
        // three deliveries and batch_rank 2 it is identifierIconsId(2).
        val batchPillIndex = if (response.checkout_order_deliveries.size <= 1) null else identifierIconsId(delivery.batch_rank.toInt())
        val checkoutItems = delivery.checkout_order_item.map {
            it.toImageBadgeSpec()
        }.also { v.requireNotEmpty("Checkout item list", it) }
        // Self-checkout instructions take priority, and cashier instructions are used only when
        // the self-checkout instructions or their details are null.
        val paymentSteps = v.requireNotNull(
            response.self_checkout_instructions?.bypass_payment_details ?: response.cashier_checkout_instructions?.bypass_payment_details, "Bypass payment details list")
            .also { v.requireNotEmpty("Bypass payment details list", it) }

        // first throws NoSuchElementException when no entry matches the delivery id, even after
        // the list passes the non-empty check.
        val currentPaymentStep = paymentSteps.first { it.order_delivery_id == transformer.deliveryId }

        // Every step must have a title, while subtitle and fallback title stay null when absent,
        // and a barcode is set only when the step's tracking card carries one.
        val steps = currentPaymentStep.bypass_payment_steps.map {
            Step(
                title = v.requireNotNull(it.title, "Step title").text,
                subtitle = it.subtitle?.text,
                fallbackTitle = it.fallback_button_title?.text,
                barcode = it.tracking_card?.takeIf { card -> card.barcode != null }
                    ?.toISTrackingCard(transformer.idsTransformer, null)?.trackingBarcode,
            )
        }

        // A timeout is only shown when both a message and a duration are present
        val errorDescription = currentPaymentStep.payment_timeout_message?.error_description
        val timeoutMessage = errorDescription?.label1
        val timeoutSeconds = currentPaymentStep.payment_timeout_in_seconds
        val timeout = if (timeoutMessage != null && timeoutSeconds != null) {
            Timeout(
                title = timeoutMessage,
                subtitle = errorDescription?.label2,
                icon = currentPaymentStep.payment_timeout_message?.error_description?.image?.icon,
                seconds = timeoutSeconds,
                footerTitle = currentPaymentStep.payment_timeout_message?.footer_button_title?.text
            )
        } else null

        val fallbackSheet = currentPaymentStep.fallback_confirmation_sheet?.toISConfirmationSheet()

        // Analytics use the first step that has any tracking card, with or without a barcode, and
        // the warehouse fields are null when the response has no warehouse.
        val analyticsData = AnalyticsData(
            trackingCard = currentPaymentStep.bypass_payment_steps.find {
                it.tracking_card != null
            }?.tracking_card?.toISTrackingCard(
                transformer.idsTransformer,
                null,
            ),
            warehouseId = response.warehouse?.warehouse_id,
            warehouseLocationId = response.warehouse?.warehouse_location_id,
            paymentMethod = response.warehouse?.payment_method
        )

        // A delay of 0 counts as no delay and maps to null, 5 becomes a five-second Duration, and
        // a missing value stays null.
        val buttonDelay = currentPaymentStep.footer_button_delay_in_seconds?.let {
            if (it == 0L) null else it.toDuration(DurationUnit.SECONDS)
        }

        return CheckoutPaymentBypassServiceModel(
            steps = steps,
            itemImages = checkoutItems,
            timeout = timeout,
            fallbackSheet = fallbackSheet,
            orderBadgeIcon = batchPillIndex,
            analyticsData = analyticsData,
            footerButtonDelayDuration = buttonDelay,
        )
    }
}
