/*
 * Wraps a Lottie animation as a content slot that loads its composition from the spec and plays
 * it. Until the composition is ready, or if loading fails, it draws other slot content instead.
 * While neither is the case, it renders nothing.
 */
package com.instacart.shopper.ids.shopper.animation

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.instacart.design.compose.atoms.ContentSlot

/**
 * errorPlaceholder defaults to placeholder, so one slot covers both loading and failure unless a
 * separate error slot is given. An iterations value of 1 plays the animation once.
 */
internal data class LottieAnimation(
  val spec: LottieCompositionSpec,
  val placeholder: ContentSlot? = null,
  private val errorPlaceholder: ContentSlot? = placeholder,
  private val contentScale: ContentScale = ContentScale.Fit,
  val modifier: Modifier = Modifier,
  private val iterations: Int = 1
) : ContentSlot {

  @Composable
  override fun BoxScope.Content() {
    val composition = rememberLottieComposition(spec)

    // The progress state is created on every pass, before the branches, so it exists across
    // loading and success with isPlaying fixed on.
    val progress by animateLottieCompositionAsState(
        composition = composition.value,
        iterations = iterations,
        isPlaying = true
    )

    val compositionError = composition.error
    val isLoading = composition.isLoading
    // The error slot is drawn after a failure, and the placeholder while loading.
    if (compositionError != null) {
      errorPlaceholder?.run { Content() }
    } else if (isLoading) {
      placeholder?.run { Content() }
    } else if (composition.isSuccess) {
      // The fully qualified name reaches the library composable rather than this class of the same
      // name. Progress is passed as a lambda, so reading the changing value is left to the
      // library.
      com.airbnb.lottie.compose.LottieAnimation(
        composition = composition.value,
        progress = { progress },
        modifier = modifier,
        contentScale = contentScale
      )
    }
  }
}
