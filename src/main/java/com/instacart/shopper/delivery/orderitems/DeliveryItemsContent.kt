/*
 * Immutable model of the items screen: a title, ordered sections, and a nullable footer row and
 * identifier icon.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.compose.molecules.rows.specs.ContentRowSpec
import com.instacart.design.shopper.atoms.icons.IdentifierIcons

data class DeliveryItemsContent(
    val title: TextSpec,
    val screenSections: List<ScreenSection>,
    val footerMessage: ContentRowSpec?,
    val identifierIcon: IdentifierIcons?
)
