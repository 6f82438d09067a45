/*
 * Renders one consent category as a card: a checkable row on top and, below it, a navigation row
 * showing the category description with a trailing chevron. All content and behaviour come from
 * the passed ConsentCategoryCardSpec, and the composable keeps no state of its own. The
 * description's click handler is built from the spec's callback.
 */
package com.instacart.shopper.consent.support.ui.preferences

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.instacart.design.compose.molecules.rows.specs.click.onClick
import androidx.compose.ui.tooling.preview.Preview
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.foundation.Card
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper
import com.instacart.design.compose.molecules.rows.NavigationRow
import com.instacart.design.compose.molecules.rows.specs.NavigationIcon
import com.instacart.design.compose.molecules.rows.specs.NavigationRowSpec
import com.instacart.shopper.ids.compose.text.AttributedText
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

@Composable
fun ConsentCategoryCard(
    spec: ConsentCategoryCardSpec,
    modifier: Modifier = Modifier) {
    Card(modifier = modifier) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The checkable row comes first so it sits above the description, because the Column
            // stacks its children from the top.
            CheckableRow(spec.checkableRowSpec)
            NavigationRow(
                NavigationRowSpec {
                    leading {
                        label = richLabel {
                            // The description TextSpec is wrapped in AttributedText so it renders
                            // in the BodyRegular style.
                            text = AttributedTextSpec(
                                AttributedText(spec.description, style = TextStyleSpec.BodyRegular)
                            )
                        }
                        // The click handler is set inside the leading block, so it belongs to the
                        // description label and invokes spec.onShowCategoryDetails.
                        onClick = onClick(spec.onShowCategoryDetails)
                    }
                    trailing { option = icon(NavigationIcon.Chevron) }
                },
            )
        }
    }
}

@Preview
@Composable
internal fun PreviewConsentCategoryCard() {
    PreviewThemeShopper {
    }
}
