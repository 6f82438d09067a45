/*
 * Adapts a no-argument Kotlin function to a click listener, ignoring the clicked view.
 */
package com.instacart.shopper.communication.chat

import android.view.View

class ChatCarouselTemplateViewHolderClickListener(
    private val action: () -> Unit
) : View.OnClickListener {
    override fun onClick(v: View) {
        action()
    }
}
