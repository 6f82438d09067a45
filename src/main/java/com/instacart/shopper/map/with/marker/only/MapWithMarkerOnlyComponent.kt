/*
 * Dagger subcomponent that injects MapWithMarkerOnlyActivity; the parent graph supplies its
 * factory, which the activity calls from inject.
 */
package com.instacart.shopper.map.with.marker.only

import dagger.Subcomponent

@Subcomponent
internal interface MapWithMarkerOnlyComponent {
  fun inject(target: MapWithMarkerOnlyActivity)

  fun interface Parent {
    fun mapWithMarkerOnlyComponentFactory(): MapWithMarkerOnlyComponent.Factory
  }

  @Subcomponent.Factory
  fun interface Factory {
    fun create(): MapWithMarkerOnlyComponent
  }
}
