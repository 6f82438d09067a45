/*
 * Holds a mutable gradient shader alongside top and bottom float values.
 */
package com.instacart.shopper.charts.barchart

import android.graphics.LinearGradient

class InMemoryGradientShaderCache {
	var shader: LinearGradient? = null
	var top = 0f
	var bottom = 0f
}
