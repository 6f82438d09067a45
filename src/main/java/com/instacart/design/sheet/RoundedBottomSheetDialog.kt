/*
 * Wraps the Material bottom sheet dialog with a fixed theme and caps the sheet height at about 83%
 * of the screen. It also sets the peek height to the sheet's laid-out height, so the collapsed
 * sheet shows its full content. Dismissal can be deferred by 200 ms through one Handler-held
 * runnable. That runnable is replaced on each request and cancelled when the window detaches.
 */
package com.instacart.design.sheet

import android.content.Context
import android.os.Handler
import android.widget.FrameLayout
import androidx.annotation.MainThread
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updateLayoutParams
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.instacart.design.icon.R as IconR

class RoundedBottomSheetDialog(context: Context) : BottomSheetDialog(context,
    IconR.style.ds_sheet_dialog_theme
) {
    /**
     * Bound to the looper of the thread that builds the dialog, so the posted dismissals run
     * there.
     */
    private val handler = Handler()

    private var dismissRunnable = Runnable {
        dismiss()
    }

    var maxHeight: Int = 0

    init {
        val dm = context.resources.displayMetrics
        // For example, a 2400 px tall display gives a cap of (2400 × 0.833).toInt() = 1999 px.
        maxHeight = (dm.heightPixels * 0.833f).toInt()
    }

    @MainThread
    fun delayedDismiss(onDismiss: () -> Unit) {
        // Cancels any pending dismissal, so a burst of calls runs only the latest callback, and
        // only once.
        handler.removeCallbacks(dismissRunnable)
        dismissRunnable = Runnable {
            dismiss()
            onDismiss()
        }
        handler.postDelayed(dismissRunnable, 200L)
    }

    @MainThread
    fun expandSheet() {
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override fun onContentChanged() {
        super.onContentChanged()
        findViewById<FrameLayout?>(R.id.design_bottom_sheet)?.let {
            it.post(
                Runnable {
                    // Limits the sheet's height to maxHeight
                    it.updateLayoutParams<CoordinatorLayout.LayoutParams> {
                        height = maxHeight
                    }
                }
            )
        }

        // Peeks at the sheet's full measured height
        findViewById<FrameLayout?>(R.id.design_bottom_sheet)?.let {
            it.post(Runnable {
                // Posted so the height is read on a later pass of the view's queue, after the
                // earlier height update, rather than while content is still being set.
                behavior.peekHeight = it.height
            })
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Keeps a pending delayed dismissal from firing after the dialog has left the window.
        handler.removeCallbacks(dismissRunnable)
    }

    override fun show() {
        // Ignores repeated calls while the dialog is already showing
        if (!this.isShowing) {
            super.show()
        }
    }
}
