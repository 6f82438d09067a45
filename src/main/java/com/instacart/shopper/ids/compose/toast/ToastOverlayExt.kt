package com.instacart.shopper.ids.compose.toast

import android.app.Activity
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView

/**
 * Shows the toast over the activity's content, in a compose view that is removed once the toast
 * has ended.
 */
fun ToastEffectSpec.showToastOverlay(activity: Activity) {
    val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
    val overlay = ComposeView(activity)
    val spec = copy(toastResult = { result ->
        toastResult?.invoke(result)
        content.removeView(overlay)
    })
    overlay.setContent { ToastOverlay(spec) }
    content.addView(
        overlay,
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT),
    )
}
