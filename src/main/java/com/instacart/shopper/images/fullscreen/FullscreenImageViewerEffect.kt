/*
 * Defines the viewer's side effects; Finish is the only one declared.
 */
package com.instacart.shopper.images.fullscreen

import com.instacart.shopper.mvi.MviEffect

sealed class FullscreenImageViewerEffect: MviEffect() {
    data object Finish: FullscreenImageViewerEffect()
}
