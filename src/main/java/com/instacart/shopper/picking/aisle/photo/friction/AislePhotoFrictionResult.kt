/*
 * Three MviResult outcomes: a bare load signal, a wrapped navigation effect, or a wrapped error.
 */
package com.instacart.shopper.picking.aisle.photo.friction

import com.instacart.shopper.mvi.MviResult

sealed class AislePhotoFrictionResult : MviResult() {

  /**
   * A plain class, not a data class, so two Load instances are equal only by identity.
   */
  class Load : AislePhotoFrictionResult()

  data class Effect(val effect : AislePhotoFrictionEffect.Navigate) : AislePhotoFrictionResult()

  data class Error(val throwable: Throwable): AislePhotoFrictionResult()
}
