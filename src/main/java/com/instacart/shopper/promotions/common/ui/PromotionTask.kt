/*
 * Draws a promotion task: an optional title and subtitle stacked on the left, optional trailing
 * text on the right, and an optional progress bar underneath, each part skipped when its spec
 * field is null. The bar either shows the given progress directly or animates it up from zero over
 * AnimationDuration milliseconds. Its animation state is keyed to the ProgressBar value, so a
 * changed value restarts the fill from empty.
 */
package com.instacart.shopper.promotions.common.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.foundation.internal.PreviewThemeShopper

@Composable
fun PromotionTask(
	spec: PromotionTaskSpec,
	modifier: Modifier = Modifier,
) {
	Column(
		modifier = modifier,
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start,
	) {
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.SpaceBetween,
			verticalAlignment = Alignment.CenterVertically,
		) {
			// Weight 1f gives the text column all width the trailing text leaves, pushing the
			// trailing text to the right edge.
			Column(
				modifier = Modifier.weight(1f),
				verticalArrangement = Arrangement.Top,
				horizontalAlignment = Alignment.Start
			) {
				spec.leading?.let {
					Text(it)
				}
				spec.leadingSubtitle?.let {
					Text(it)
				}
			}
			spec.trailing?.let {
				Text(it)
			}
		}
		spec.progressBar?.let {
			val progress: Float
			if (it.withAnimation) {
				// Keyed by the ProgressBar data class, so a different (not equal) value makes a
				// fresh Animatable at 0f, while an equal value keeps the current one across
				// recompositions.
				val animatable = remember(it) { Animatable(0f) }
				// Same key: a new ProgressBar cancels the running animation and starts one toward
				// the new target.
				LaunchedEffect(it) {
					animatable.animateTo(
						targetValue = it.progress,
						animationSpec = tween(
							durationMillis = if (it.withAnimation) AnimationDuration else 0
						)
					)
				}
				// Reading value during composition recomposes on every animation frame.
				progress = animatable.value
			} else {
				progress = it.progress
			}
			// Top gap is 8dp below a subtitle and 4dp otherwise.
			LinearProgressIndicator(
				progress = progress,
				modifier = Modifier
					.padding(top = if (spec.leadingSubtitle != null) 8.dp else 4.dp)
					.fillMaxWidth(),
				color = it.color.value(),
				backgroundColor = it.backgroundColor.value(),
			)
		}
	}
}

/**
 * Milliseconds for the progress animation.
 */
private const val AnimationDuration = 1000

@Preview
@Composable
private fun PreviewPromotionTask(
	@PreviewParameter(PreviewPromotionTaskSpecProvider::class) promotionTaskSpec: PromotionTaskSpec
) {
	PreviewThemeShopper {
		PromotionTask(promotionTaskSpec, modifier = Modifier.padding(16.dp))
	}
}

@Preview
@Composable
private fun PreviewPromotionTask_OnlyProgressBar() {
	PreviewThemeShopper {

	}
}
