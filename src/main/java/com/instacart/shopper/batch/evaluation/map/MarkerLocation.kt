/*
 * Holds a marker position as a plain latitude and longitude pair.
 */
package com.instacart.shopper.batch.evaluation.map

data class MarkerLocation(val lat: Double, val lng: Double)
