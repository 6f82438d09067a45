/*
 * Wraps an AlertDialog around the inflated alert layout, clipped to rounded corners, and exposes
 * the binding that Alert.show fills. Construction finds the hosting Activity by unwrapping the
 * context and throws if there is none. delayedDismiss waits 200 ms through a Handler and skips the
 * dismiss once the Activity is finishing.
 */
package com.instacart.design.alert

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.instacart.design.R
import com.instacart.design.databinding.DsInternalAlertBinding
import com.instacart.design.view.outlines.RoundedRectOutlineProvider

@Deprecated("")
class AlertView(
    private val context: Context
) {

    private val activity: Activity = let {
        var context = context
        // Walks the baseContext chain; reaching a non-wrapper context such as an application
        // context ends the loop and throws.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return@let context
            }
            context = context.baseContext
        }
        throw RuntimeException("Unable to find Activity.")
    }
    /**
     * The no-argument Handler binds to the constructing thread's Looper, and the delayed dismiss
     * runs on that thread.
     */
    private val handler = Handler()
    val alertDialog: AlertDialog = AlertDialog.Builder(context, R.style.ds_alert_dialog_theme).create()

    val dialog: AlertDialog = alertDialog
    val viewBinding: DsInternalAlertBinding = LayoutInflater.from(context)
        .inflate(R.layout.ds_internal_alert, null as ViewGroup?)
        .also {
            alertDialog.setView(it)
        }
        .run {
            // Clipping to the outline makes child views follow the rounded corners, whose radius
            // comes from ds_radius_alert.
            this.clipToOutline = true
            RoundedRectOutlineProvider.setOutline(
                this,
                this@AlertView.context.resources.getDimension(R.dimen.ds_radius_alert)
            )

            DsInternalAlertBinding.bind(this)
        }

    fun delayedDismiss() {
        // Each call posts its own runnable, so two quick taps schedule two dismiss calls.
        handler.postDelayed({
            if (!activity.isFinishing) {
                dialog.dismiss()
            }
        }, 200L)
    }
}
