/*
 * Declares MarkerRowSpec, a bodyless class with no state or constructor arguments.
 */
package com.instacart.shopper.ids.shopper.markerrow

class MarkerRowSpec
