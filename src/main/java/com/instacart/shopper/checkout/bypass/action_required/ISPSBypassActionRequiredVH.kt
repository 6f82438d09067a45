/*
 * Base row holder whose subclasses receive any adapter item and narrow it themselves.
 */
package com.instacart.shopper.checkout.bypass.action_required

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class ISPSBypassActionRequiredVH(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: ISPSBypassActionRequiredAdapterItem)
}
