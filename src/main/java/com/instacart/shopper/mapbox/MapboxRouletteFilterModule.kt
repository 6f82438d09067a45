package com.instacart.shopper.mapbox

/**
 * Declares no members, so creating an instance has no setup or side effects.
 */
class MapboxRouletteFilterModule {

}
