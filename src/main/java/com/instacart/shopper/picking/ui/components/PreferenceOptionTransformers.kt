/*
 * Turns item attribute preference data into picking UI specs. An option view becomes a
 * PreferenceOptionSpec with an image, title, subtitle, an optional inline callout and an optional
 * selection control. The option converter reuses the callout converter and passes the same
 * transformer through.
 */
package com.instacart.shopper.picking.ui.components

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceCallout
import com.instacart.shopper.data.orderitem.ItemAttributePreferenceOptionView
import com.instacart.shopper.ids.proto.IdsTransformer
import com.instacart.shopper.ids.proto.IdsTransformerImpl
import com.instacart.shopper.ids.shopper.image.NetworkImage

/**
 * Extension function to transform option callout to inline callout spec for picking.
 */
fun ItemAttributePreferenceCallout.toInlineCalloutSpec(
    transformer: IdsTransformer
): InlineCalloutSpec? {
    // A missing or blank callout text returns null, so the option gets no callout row instead of
    // an empty one.
    val calloutText = text?.takeIf { it.text.isNotBlank() } ?: return null

    val icon = this.icon.toIconSlot(transformer)
    // The color is resolved only when the text carries a color and the transformer is an
    // IdsTransformerImpl; otherwise it falls back to SystemSuccessRegular.
    val colorSpec = calloutText.color?.let { (transformer as? IdsTransformerImpl)?.colorSpec(it) } ?: ColorSpec.SystemSuccessRegular

    return InlineCalloutSpec(
        text = calloutText.text,
        iconSlot = icon,
        textColor = colorSpec
    )
}

/**
 * Extension function to transform option view to preference option spec for picking.
 */
fun ItemAttributePreferenceOptionView.toPreferenceOptionSpec(
    transformer: IdsTransformer,
    selectionMode: SelectionMode? = null,
    isSelected: Boolean = false,
    onSelectionChange: () -> Unit = {}
): PreferenceOptionSpec {
    return PreferenceOptionSpec(
        image = NetworkImage(
            imageUrl ?: "",
            (title?.text ?: "").toTextSpec(),
            ItemPlaceholderSpec()
        ),
        title = title?.text,
        subtitle = subtitle?.text,
        callout = callout?.toInlineCalloutSpec(transformer),
        selectionControl = when (selectionMode) {
            SelectionMode.SINGLE_SELECT -> PreferenceSelectionControlSpec.Radio(
                isSelected = isSelected,
                onClick = onSelectionChange
            )
            // The checkbox's new checked value is dropped and the same no-argument callback fires,
            // so the caller decides the new state.
            SelectionMode.MULTI_SELECT -> PreferenceSelectionControlSpec.Checkbox(
                isChecked = isSelected,
                onCheckedChange = { onSelectionChange() }
            )
            // With no mode given, which is the default, the option shows no selection control.
            null -> null
        }
    )
}
