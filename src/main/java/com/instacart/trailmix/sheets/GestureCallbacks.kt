/*
 * Holds the container and the dismiss and click callbacks for SwipeDownListener.
 */
package com.instacart.trailmix.sheets

import android.view.ViewGroup

class GestureCallbacks(val container : ViewGroup, val onDismiss : () -> Unit, val onClick : () -> Unit)
