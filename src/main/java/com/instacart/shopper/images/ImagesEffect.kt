/*
 * Sealed root for images-screen effects, an MviEffect with no members.
 */
package com.instacart.shopper.images

import com.instacart.shopper.mvi.MviEffect

sealed class ImagesEffect: MviEffect() {
}
