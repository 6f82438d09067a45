/*
 * Immutable input for PromotionTask; every part defaults to null and is then left out of the
 * layout.
 */
package com.instacart.shopper.promotions.common.ui

import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.text.RichTextSpec

data class PromotionTaskSpec(
	val leading: RichTextSpec? = null,
	val trailing: RichTextSpec? = null,
	val leadingSubtitle: RichTextSpec? = null,
	val progressBar: ProgressBar? = null,
) {
	/**
	 * Progress feeds LinearProgressIndicator, which draws a 0 to 1 fraction.
	 */
	data class ProgressBar(
		val progress: Float,
		val color: ColorSpec,
		val backgroundColor: ColorSpec,
		val withAnimation: Boolean,
	)
}
