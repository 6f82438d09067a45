/*
 * One-shot effects from the view model; Finish makes the activity close itself.
 */
package com.instacart.shopper.map.with.marker.only

import com.instacart.shopper.mvi.MviEffect

sealed class MapWithMarkerOnlyEffect : MviEffect() {
  class Finish : MapWithMarkerOnlyEffect()
}
