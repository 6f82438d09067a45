/*
 * Builds the secondary banner line that tells the shopper which language a delivery's customer
 * uses, addressing the customer by first name, in grayscale 60 with the regular accent style. It
 * reads the delivery from the view state and resolves the customer locale to a display language.
 * When the delivery, the language or the name is missing, it falls back to an empty text.
 */
package com.instacart.shopper.picking.item.add

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.rows.specs.label.RichTextSpecLabelBuilder
import com.instacart.shopper.data.R
import com.instacart.shopper.ext.isNotBlankNorNull
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.locale.getDisplayLanguage

internal class LocaleBannerDetailLabel(private val state: ItemAddViewState) : ((RichTextSpecLabelBuilder) -> Unit) {
    override fun invoke(builder: RichTextSpecLabelBuilder) {
        with(builder) {
            // Empty text when there is no delivery, language or first name to show
            val message = state.trifleOrderDelivery
                ?.let { delivery ->
                    val displayLocale = getDisplayLanguage(delivery.userLocale)
                    val firstName = delivery.userFirstName
                    // Both the display language and the first name must be present and non-blank,
                    // because the non-null assertions below depend on this check having passed.
                    if (displayLocale.isNotBlankNorNull() && firstName.isNotBlankNorNull()) {
                        ResourceTextWithFormatArgs(
                            R.string.communication_locale_banner,
                            listOf(firstName!!, displayLocale!!)
                        )
                    } else {
                        // A missing language or name gives null here, which falls through to the
                        // same empty text used when there is no delivery.
                        null
                    }
                } ?: "".toTextSpec()

            text = AttributedTextSpec(
                AttributedText(
                    message,
                    ColorSpec.SystemGrayscale60,
                    TextStyleSpec.AccentRegular
                )
            )
        }
    }
}
