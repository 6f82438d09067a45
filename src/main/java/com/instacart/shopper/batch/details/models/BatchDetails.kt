/*
 * Screen content: a title spec plus the ordered rows to show.
 */
package com.instacart.shopper.batch.details.models

import com.instacart.design.compose.atoms.text.TextSpec

data class BatchDetails(
    val screenTitle: TextSpec,
    val items: List<Item>
)
