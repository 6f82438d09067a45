/*
 * Draws a failed-payment status block inside a column: a title row in detrimental colors with an
 * issue icon, then a primary button that calls onFallbackButtonClick. The forceBypassFallback flag
 * controls two parts together: when it is true the subtitle is left out of the row and the button
 * shows the contact-support text instead of the payment-failed button text. The caller supplies
 * the flag and the click handler, and Content reads them each time it composes.
 */
package com.instacart.shopper.checkout.steps.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder

@Deprecated("Deprecated while we remove barcode scan")
data class PaymentBypassFailedBarcodeStatus(
    val forceBypassFallback: Boolean,
    val onFallbackButtonClick: () -> Unit
) : PaymentBypassStatusSlot {

    @Composable
    override fun Content(scope: ColumnScope) {
        val titleText = ResourceText(R.string.payment_bypass_card_scan_status_payment_failed_message)
        // When the flag is true the subtitle is null, so the ?.let below passes null and the row
        // shows only the title and the icon.
        val subtitleText = if (forceBypassFallback) {
            null
        } else {
            ResourceText(R.string.payment_bypass_card_scan_status_payment_failed_subtitle)
        }
        // All three builder style slots are BodyRegular, so the title sets BodyEmphasized
        // explicitly while the subtitle passes no style of its own.
        val builder = RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular)
        builder.leading(
            builder.label(
                text = titleText,
                style = TextStyleSpec.BodyEmphasized,
                color = ColorSpec.SystemDetrimentalDark
            ),
            subtitleText?.let { subtitle ->
                builder.label(
                    text = subtitle,
                    color = ColorSpec.BrandSecondaryDark
                )
            },
            DsRowSpec.LeadingOption.Icon(Icons.Issue.customize(ColorSpec.SystemDetrimentalRegular), null)
        )
        DsRow(builder.build(""))

        // The label follows the same flag as the subtitle: true gives the contact-support string
        // and false the payment-failed button string, and both cases call the same
        // onFallbackButtonClick.
        Button(
            spec = ButtonSpec(
                text = ResourceText(
                    if (forceBypassFallback) {
                        R.string.payment_bypass_card_scan_contact_support
                    } else {
                        R.string.payment_bypass_card_scan_status_payment_failed_button
                    }
                ),
                onClick = onFallbackButtonClick,
                type = ButtonType.Primary
            ),
            modifier = Modifier.padding(Keyline)
        )
    }
}
