/*
 * One item-issue screen: an optional nav title, message, item details and primary button, plus its
 * questions in display order.
 */
package com.instacart.shopper.checkout.interventions.ui

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.specs.buttons.ButtonSpec
import com.instacart.shopper.ids.shopper.message.MessageSpec

data class ItemIssue(
    val topNavigationTitle: TextSpec?,
    val itemIssueMessage: MessageSpec?,
    val itemDetails: ItemDetails?,
    val questions: List<Question>,
    val primaryButton: ButtonSpec?,
)
