/*
 * Defines map view lifecycle events. Equality depends only on the concrete class, so any two
 * MapIsReady instances are equal and hash alike.
 */
package com.instacart.shopper.maps.utilities.views

public sealed class ISMapViewEvent {

    public class MapIsReady : ISMapViewEvent()

    public class MapIsLaidOut : ISMapViewEvent()

    final override fun equals(other: Any?): Boolean = this::class == other?.let { it::class }

    final override fun hashCode(): Int = this::class.java.name.hashCode()

}
