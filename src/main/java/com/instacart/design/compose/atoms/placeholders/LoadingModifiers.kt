package com.instacart.design.compose.atoms.placeholders

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.clearAndSetSemantics
import com.instacart.design.compose.atoms.colors.SystemGrayscale10
import com.instacart.design.compose.atoms.colors.SystemGrayscale20
import com.instacart.design.compose.atoms.placeholders.internal.PlaceholderDefaults
import com.instacart.design.compose.atoms.placeholders.internal.placeholder
import com.instacart.design.compose.atoms.smooth50

/**
 * A single shimmer instance is shared by every loading modifier. It is only passed when animating.
 */
private val Shimmer = com.instacart.design.compose.atoms.placeholders.internal.Shimmer(
  color = SystemGrayscale10,
  animationSpec = PlaceholderDefaults.shimmerAnimationSpec,
)
private val LoadingColor = SystemGrayscale20
private val TextPlaceholderShape = CircleShape

/**
 * The placeholder fade-in and the content fade-in use the same transition spec.
 */
private val TransitionSpecProvider: @Composable Transition.Segment<Boolean>.() -> FiniteAnimationSpec<Float> = {
  smooth50()
}

/**
 * We use a placeholder effect for loading states.
 *
 * I.e.
 *
 * ```kotlin
 * Text(
 *   text = "Products",
 *   modifier.loading(
 *     isCatalogLoading,
 *     shape = TextPlaceholderShape,
 *     animate = false,
 *   )
 * )
 * ```
 *
 * @param show: True if the placeholder is visible, false otherwise.
 * @param animate: True to animate the shimmer, false if static.
 */
fun Modifier.loading(
  show: Boolean = true,
  shape: Shape = RectangleShape,
  animate: Boolean = true,
): Modifier = placeholder(
  visible = show,
  shimmer = Shimmer.takeIf { animate },
  placeholderFadeTransitionSpec = TransitionSpecProvider,
  contentFadeTransitionSpec = TransitionSpecProvider,
  color = LoadingColor,
  shape = shape,
)

/**
 * Text-shaped loading placeholder. While shown, optionally hides the
 * underlying text from accessibility services.
 */
fun Modifier.loadingText(
  show: Boolean,
  clearSemantics: Boolean = true,
): Modifier {
  // On a wide text box, CircleShape draws a pill whose end radius is half the height.
  val base = loading(show, TextPlaceholderShape)
  // Semantics are cleared only while the placeholder shows. Once hidden, the text is announced
  // again.
  return if (clearSemantics && show) base.clearAndSetSemantics { } else base
}
