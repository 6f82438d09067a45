/*
 * Lets any implementing View switch between VISIBLE and GONE; implementers that are not Views fail
 * the cast.
 */
package com.instacart.shopper.maps.utilities.views

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver

interface ISMapLayoutIFace<DATA> : DefaultLifecycleObserver {
    fun setVisible(visible: Boolean) { (this as View).visibility = if (visible) View.VISIBLE else View.GONE }
}
