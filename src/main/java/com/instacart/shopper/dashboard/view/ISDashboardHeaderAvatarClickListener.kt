/*
 * Forwards every click on the header avatar to the listener's onAvatarClick.
 */
package com.instacart.shopper.dashboard.view

import android.view.View

class ISDashboardHeaderAvatarClickListener(
    private val listener: ISDashboardHeaderListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        listener.onAvatarClick()
    }
}
