/*
 * Holds a call-to-action button's label, icon and click handler, readable only inside this module.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import com.instacart.design.compose.atoms.icons.Icons

data class CallToActionButtonState(
    internal val title: String,
    internal val icon: Icons,
    internal val onClick: () -> Unit
)
