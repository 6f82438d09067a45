/*
 * One drop-off instruction step: its position, texts, optional image and progress state.
 */
package com.instacart.shopper.picking.bag.dropzone

import com.instacart.design.compose.atoms.text.TextSpec

data class Step(
    val index: Int,
    val titleSpec: TextSpec?,
    val subTitleSpec: TextSpec?,
    val imageUrl: String?,
    val stepState: StepState,
)
