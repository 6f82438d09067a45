/*
 * Models a titled sequence of timeline steps, each with a title, an optional subtitle and icon,
 * badge icons and an optional information sheet.
 */
package com.instacart.shopper.head.to.store.models

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.shopper.ids.compose.text.AttributedTextSpec

data class WorkTimeline(
    val title: AttributedTextSpec,
    val steps: ArrayList<Step>,
) {
    data class Step(
        val title: String,
        val subtitle: String?,
        val icon: IconSlot?,
        val badges: ArrayList<IconSlot>,
        val informationSheet: OnClick.InformationSheet?
    )
}
