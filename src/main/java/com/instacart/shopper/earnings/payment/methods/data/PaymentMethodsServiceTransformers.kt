/*
 * Converts payment-methods proto messages into the screen's toggle, footer, click-action and
 * button models, returning null instead of throwing when required data is missing. toFooter and
 * toButton both delegate to toOnClick. In turn, toOnClick calls toButton for a confirmation
 * sheet's buttons, so a sheet button can itself open another sheet. Click data that is unsupported
 * or cannot be converted is logged through Timber and dropped.
 */
package com.instacart.shopper.earnings.payment.methods.data

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.composite_text.toRichTextSpec
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.proto.iconSlot
import com.instacart.shopper.log.legacy.Timber
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.Button as ButtonProto
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.Footer as FooterProto
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.OnClick as OnClickProto
import instacart.fulfillment.public_apis.earnings.payment_methods.v1.ToggleSection

/**
 * Returns null when the title is absent. Missing colors or typography fall back to grayscale-80
 * and regular body text, and the subtitle gets the same fallbacks.
 */
internal fun ToggleSection.toToggle(impl: IdsTransformerImpl): Toggle? {
    val text = title ?: return null
    val isEnabled = is_enabled
    val isChecked = is_checked

    return Toggle(
        text = text.text.toTextSpec(),
        textColor = impl.colorSpec(text.color) ?: ColorSpec.SystemGrayscale80,
        textStyle = impl.styleSpec(text.typography_style) ?: TextStyleSpec.BodyRegular,
        description = subtitle?.text?.toTextSpec(),
        descriptionColor = subtitle?.let { impl.colorSpec(it.color) } ?: ColorSpec.SystemGrayscale80,
        descriptionStyle = subtitle?.let { impl.styleSpec(it.typography_style) } ?: TextStyleSpec.BodyRegular,
        isEnabled = isEnabled,
        isChecked = isChecked
    )
}

internal fun FooterProto?.toFooter(impl: IdsTransformerImpl): Footer? {
    val footer = this ?: return null
    val parts = footer.text?.parts
    // A footer with no text parts, or whose parts fail rich-text conversion, is dropped entirely,
    // even if it has an icon or click handler.
    if (parts.isNullOrEmpty()) return null

    val description = parts.toRichTextSpec(impl, null) ?: return null
    val leadingIcon = footer.leading_icon?.let { impl.iconSlot(it) }
    val onClick = footer.on_click?.toOnClick()

    return Footer(description, leadingIcon, onClick)
}

internal fun OnClickProto.toOnClick(): OnClick? {
    // Branches are checked in order, so a deep link wins over a remove action, which wins over a
    // confirmation sheet.
    return if (deep_link != null) {
        OnClick.DeepLink(deep_link ?: return null)
    } else if (remove_method_client_action != null) {
        val paymentMethodId = (remove_method_client_action ?: return null).payment_method_id
        OnClick.RemoveMethod(paymentMethodId)
    } else if (confirmation_sheet != null) {
        val data = confirmation_sheet ?: return null
        val buttons = listOfNotNull(
            data.top_button?.toButton(),
            data.bottom_button?.toButton(),
        )

        // A sheet whose top and bottom buttons are both missing or fail conversion yields null.
        if (buttons.isEmpty()) return null

        OnClick.ConfirmationSheet(
            data.image_url,
            data.title,
            data.description,
            buttons
        )
    } else {
        Timber.e("PaymentMethodsData: OnClick Handler is not supported or missing")
        null
    }
}

internal fun ButtonProto.toButton(): Button? {
    if (text == null) {
        Timber.e("PaymentMethodsData: text for the button is missing")
        return null
    }

    // A button without a click handler just dismisses the sheet
    val click = on_click ?: return Button(text!!.text.toTextSpec(), OnClick.Dismiss)

    val onClick = click.toOnClick()

    // A click handler that exists but cannot be converted drops the whole button instead of
    // falling back to dismiss.
    return if (onClick == null) {
        Timber.e("PaymentMethodsData: button click can't be transformed")
        null
    } else {
        Button(text!!.text.toTextSpec(), onClick)
    }
}
