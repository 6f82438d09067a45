/*
 * Holds the values a section banner is drawn from. A null trailingIcon gives end spacing instead,
 * and a null onClick leaves the banner not clickable.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.views

import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec

data class BatchListSectionBannerSpec(
    val title: String,
    val leadingIcon: Icon,
    val trailingIcon: Icon?,
    val backgroundColor: ColorSpec,
    val onClick: (() -> Unit)?,
) {

    data class Icon(
        val icon: IconSlot,
        val tint: ColorSpec,
    )

}
