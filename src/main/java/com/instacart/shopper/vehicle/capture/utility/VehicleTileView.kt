/*
 * A FrameLayout that inflates the vehicle tile binding, adds its root as a child and exposes the
 * binding for rendering.
 */
package com.instacart.shopper.vehicle.capture.utility

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import android.widget.FrameLayout

import com.instacart.shopper.vehicle.capture.impl.databinding.VehicleTileBinding

class VehicleTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
) : FrameLayout(context, attrs) {

    val binding = VehicleTileBinding.inflate(LayoutInflater.from(context)).also {
        addView(it.root)
    }
}
