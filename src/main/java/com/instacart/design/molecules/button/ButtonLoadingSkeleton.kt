/*
 * Frame layout that passes a text color on to the loading text of its lockup binding.
 */
package com.instacart.design.molecules.button

import android.content.Context
import android.widget.FrameLayout
import com.instacart.design.icon.databinding.DsInternalButtonLockupBinding

class ButtonLoadingSkeleton(context: Context) : FrameLayout(context) {
    /**
     * Must be set before setTextColor runs, or the lateinit access throws.
     */
    lateinit var binding: DsInternalButtonLockupBinding

    fun setTextColor(color: Int) {
        binding.loadingText.setColor(color)
    }
}
