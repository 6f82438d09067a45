/*
 * A LinearLayoutManager, constructible only inside this module, that turns off predictive item
 * animations.
 */
package com.instacart.shopper.epoxy

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class WorkaroundLinearLayoutManager internal constructor(
    context: Context?, orientation: Int, reverseLayout: Boolean,
) : LinearLayoutManager(context, orientation, reverseLayout) {
    /**
     * Disables predictive item animations.
     */
    override fun supportsPredictiveItemAnimations(): Boolean {
        // With false, RecyclerView runs simple item animations without a predictive pre-layout
        // pass.
        return false
    }
}
