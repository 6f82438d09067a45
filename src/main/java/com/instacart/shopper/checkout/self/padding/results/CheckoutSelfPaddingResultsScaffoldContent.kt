/*
 * Renders a self-checkout results screen from fixed content.
 * CheckoutSelfPaddingResultsScaffoldContent fills a CheckoutSelfPaddingResultsState with a
 * hardcoded English title, a description, two instruction rows and a "Got it" button. It then
 * passes that state, with a default TopNavViewState, to CheckoutSelfPaddingResultsScaffold. No
 * inputs, services or shared state are involved, so every call builds the same screen.
 */
package com.instacart.shopper.checkout.self.padding.results

import androidx.compose.runtime.Composable
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.molecules.specs.row.DsRowSpec
import com.instacart.design.compose.molecules.specs.row.RowBuilder
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec
import com.instacart.shopper.toolbar.compose.TopNavViewState

@Composable
fun CheckoutSelfPaddingResultsScaffoldContent() {
    // The state is built inline on every composition and nothing is remembered, so each
    // recomposition creates new spec objects with identical values.
    CheckoutSelfPaddingResultsScaffold(
        state = CheckoutSelfPaddingResultsState(
            title = AttributedTextSpec(AttributedText("You can pay for this order again".toTextSpec(), ColorSpec.BrandSecondaryDark, TextStyleSpec.Headline)),
            description = AttributedTextSpec(AttributedText("We’ll review the receipt to make sure all items match the order.".toTextSpec(), ColorSpec.BrandSecondaryDark, TextStyleSpec.BodyRegular)),
            instructions = listOf(
                RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                    // Each instruction row gets a fresh RowBuilder configured inside apply, with
                    // all three style arguments set to BodyRegular. The label leads with the Issue
                    // icon, and build turns the builder into the row spec placed in the list.
                    leading(label("The receipt will be reviewed to make sure all items match the order."), DsRowSpec.LeadingOption.Icon(Icons.Issue, null))
                }.build(""),
                RowBuilder(TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular, TextStyleSpec.BodyRegular).apply {
                    leading(label("Our team will follow up if there are any discrepancies from what the customer ordered."), DsRowSpec.LeadingOption.Icon(Icons.Issue, null))
                }.build("")
            ),
            button = ButtonSpec(
                text = "Got it".toTextSpec(),
                type = ButtonType.Primary,
                onClick = {},
            )
        ),
        topNavViewState = TopNavViewState(),
    )
}
