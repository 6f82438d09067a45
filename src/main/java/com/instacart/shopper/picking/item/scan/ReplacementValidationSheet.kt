/*
 * Shows a bottom sheet after a scanned replacement fails validation. One lazy column stacks a
 * title, the validation message with a warning icon, the scanned item, a tappable continue row and
 * a primary button. The continue row only calls onProceedWithReplacement. The button only calls
 * hideSheet, the sheet's own close callback. Neither action triggers the other, so proceeding does
 * not close the sheet, and closing it does not accept the replacement.
 */
package com.instacart.shopper.picking.item.scan

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.atoms.text.internal.ValueText
import com.instacart.design.compose.molecules.DsRow
import com.instacart.design.compose.molecules.buttons.Button
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.ActionLabelStyle
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.core.utils.android.CurrencyUtil
import com.instacart.shopper.data.orderitem.ISItem
import com.instacart.shopper.data.orderitem.ValidationMessage
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.shopper.item.FulfillmentItem
import com.instacart.shopper.picking.item.scan.impl.R
import com.instacart.shopper.picking.utils.toFulfillmentItemSpec

/**
 * Holds everything the sheet renders. Because it is a data class, its equality compares all five
 * properties. The two lambda properties compare by reference. onDismissRequest defaults to null,
 * so no dismiss callback is supplied unless the caller passes one.
 */
internal data class ReplacementValidationSheet(
    val validationMessage: ValidationMessage,
    val scannedReplacementItem: ISItem,
    val currencyUtil: CurrencyUtil,
    val onProceedWithReplacement: () -> Unit,
    override val onDismissRequest: (() -> Unit)? = null,
) : SheetDelegate {

    @Composable
    override fun ColumnScope.SheetContent(hideSheet: () -> Unit) {

        LazyColumn {
            // Each row has its own fixed key, which keeps item identity stable across
            // recompositions. Compose's LazyColumn rejects duplicate keys, so any new row needs a
            // key that no other row uses.
            item(key = "replacement_validation_sheet_title"){
                ReplacementValidationSheetTitle()
            }
            item(key = "replacement_validation_sheet_message"){
                val builder = RowBuilder(
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular,
                    TextStyleSpec.BodyRegular
                )
                // The message is shown exactly as given in validationMessage, wrapped as ValueText
                // rather than a string resource. The emphasized style and detrimental dark colour
                // mark it as a problem.
                val label = builder.label(
                    text = ValueText(validationMessage.message),
                    style = TextStyleSpec.BodyEmphasized,
                    color = ColorSpec.SystemDetrimentalDark
                )
                // The issue icon is tinted with the same detrimental colour as the label, so the
                // icon and the text read as one warning.
                builder.leading(
                    label,
                    DsRowSpec.LeadingOption.Icon(Icons.Issue.customize(ColorSpec.SystemDetrimentalDark), null)
                )
                DsRow(builder.build(""))
            }
            item(key = "replacement_validation_sheet_item"){
                // The item is passed with no click handler, so this row only displays it.
                FulfillmentItem(
                    scannedReplacementItem.toFulfillmentItemSpec(
                        util = currencyUtil,
                        onClick = null
                    )
                )
            }
            // This row uses the four-argument RowBuilder, which adds an action label style. The
            // message row above does not.
            item(key = "replacement_validation_sheet_continue"){
                val builder = RowBuilder(
                    leadingLabelStyle = TextStyleSpec.BodyRegular,
                    trailingLabelStyle = TextStyleSpec.BodyEmphasized,
                    remainingLabelStyle = TextStyleSpec.BodyRegular,
                    actionLabelStyle = ActionLabelStyle
                )
                val label = builder.label(
                    text =
                        ResourceText(
                            resource = R.string.replacement_validation_sheet_continue
                        ),
                    style = TextStyleSpec.BodyEmphasized,
                    color = ColorSpec.SystemSuccessRegular,
                )
                // A tap here only invokes onProceedWithReplacement. hideSheet is not called, so
                // closing the sheet after proceeding is up to the caller's callback.
                builder.leading(label, DsRowSpec.LeadingOption.Clickable(onProceedWithReplacement))
                DsRow(builder.build(""))
            }
            item(key = "replacement_validation_sheet_button"){
                // The button's onClick is hideSheet and nothing else. Dismissing through it never
                // calls onProceedWithReplacement.
                Button(
                    spec = ButtonSpec(
                        text = ResourceText(R.string.replacement_validation_sheet_button),
                        type = ButtonType.Primary,
                        onClick = hideSheet
                    ),
                    modifier = Modifier.padding(vertical = 16.dp)
                )
            }
        }

    }
}

// The sheet's heading
@Composable
private fun ReplacementValidationSheetTitle() {
    // The title uses the same 16dp vertical padding as the bottom button.
    Text(
        text = ResourceText(R.string.replacement_validation_sheet_title),
        modifier = Modifier.padding(vertical = 16.dp),
        style = TextStyleSpec.Title
    )
}
