package com.instacart.shopper.help_center.webview

import android.app.Activity
import android.content.Intent
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.instacart.shopper.bug.report.ISDiskLogRouletteImpl
import com.instacart.shopper.core.utils.android.DefaultActivityLifecycleCallbacks
import com.instacart.shopper.ids.compose.ShopperComposeView
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Manages the in-app floating chat button (FAB) inside the host Activity's window:
 * - Shown on every resumed Activity except [HelpWebViewActivity] while
 *   [ISDiskLogRouletteImpl.hasInAppFloatingChatButtonEnabled] is true and a chat can be resumed.
 * - Removed when the Activity is destroyed and before it is re-added on resume.
 * - Draggable vertically within the host window and kept on-screen. The last y position is kept in
 *   [HelpChatFabSession] so it persists across Activities.
 */
class HelpChatFabLifecycleCallbacks(
    private val rouletteApi: ISDiskLogRouletteImpl,
) : DefaultActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {
        // Removing first means resuming the same Activity again never stacks a second FAB, and an
        // Activity gets none once the flag or intent is gone.
        removeFab(activity)
        if (!rouletteApi.hasInAppFloatingChatButtonEnabled()) return
        if (activity is HelpWebViewActivity) {
            // The FAB never shows inside the help web view itself; clear the session state.
            HelpChatFabSession.lastY = null
            HelpChatFabSession.resumeIntent = null
            return
        }
        // With no saved intent there is no FAB. A copy is taken so this Activity starts its own
        // Intent, not the session's instance.
        val savedIntent = HelpChatFabSession.resumeIntent?.let(::Intent) ?: return
        val decorView = activity.window?.decorView as? ViewGroup ?: return

        // dp to px: at density 2.0, 16dp gives 32px and 56dp gives 112px; toInt truncates.
        val marginPx = (16 * activity.resources.displayMetrics.density).toInt()
        val sizePx = (56 * activity.resources.displayMetrics.density).toInt()

        // Tagged so removeFab can find it in any Activity.
        val fab = ShopperComposeView(activity).apply {
            tag = "help_center_in_app_fab"
            setContent { HelpChatFabContent() }
        }

        // Movement within 8dp (16px at density 2.0) still counts as a tap, not a drag.
        val touchSlop = (8 * activity.resources.displayMetrics.density).toInt()
        // Success removes the FAB from this Activity; failure stores a fresh copy of the intent in
        // the session.
        val openInAppFabHelpChat: () -> Unit = {
            runCatching { activity.startActivity(savedIntent) }
                .onSuccess { removeFab(activity) }
                .onFailure { HelpChatFabSession.resumeIntent = Intent(savedIntent) }
        }

        var startY = 0f
        var startViewY = 0f
        var isDragging = false

        fab.setOnTouchListener { v, event ->
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    startY = event.rawY
                    startViewY = v.y
                    isDragging = false
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    val deltaY = event.rawY - startY
                    if (abs(deltaY) > touchSlop) isDragging = true
                    // coerceAtLeast(0f) keeps the range valid when the window is shorter than the
                    // FAB; coerceIn throws if max is below min.
                    val maxY = (decorView.height - v.height).toFloat().coerceAtLeast(0f)
                    // x is pinned to the end edge minus the margin on every move, so only y
                    // follows the finger.
                    v.x = (decorView.width - v.width - marginPx).toFloat().coerceAtLeast(0f)
                    v.y = (startViewY + deltaY).coerceIn(0f, maxY)
                    true
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // y is rounded to a whole pixel before saving, e.g. 412.6 becomes 413.
                    v.y = v.y.roundToInt().toFloat()
                    HelpChatFabSession.lastY = v.y
                    // isDragging stays true once the slop is exceeded, so returning to the start
                    // point is still a drag.
                    if (!isDragging) {
                        openInAppFabHelpChat()
                    }
                    true
                }
                else -> false
            }
        }

        decorView.addView(fab, FrameLayout.LayoutParams(sizePx, sizePx).apply {
            gravity = Gravity.BOTTOM or Gravity.END
            marginEnd = marginPx
            bottomMargin = marginPx
        })

        // Position the FAB once dimensions are measured, restoring the last dragged y if any.
        decorView.post {
            // Posted so it runs after layout; before that, width and height are zero.
            fab.x = (decorView.width - fab.width - marginPx).toFloat()
            // A saved y is clamped again because this window may be shorter than the one where it
            // was saved.
            fab.y = HelpChatFabSession.lastY
                ?.coerceIn(0f, (decorView.height - fab.height).toFloat().coerceAtLeast(0f))
                ?: (decorView.height - fab.height - marginPx).toFloat().coerceAtLeast(0f)
        }
    }

    override fun onActivityDestroyed(activity: Activity) = removeFab(activity)

    private companion object {
        /**
         * Removes the FAB from the Activity's window, deferring the removal via `post` while the
         * parent has a layout pending.
         */
        fun removeFab(activity: Activity) {
            val decorView = activity.window?.decorView as? ViewGroup ?: return
            val existing = decorView.findViewWithTag<View>("help_center_in_app_fab") ?: return
            val parent = existing.parent as? ViewGroup ?: return
            // While a layout is pending, removal is deferred to a posted message instead of
            // running now.
            if (parent.isLayoutRequested) {
                existing.post { parent.removeView(existing) }
                return
            }
            parent.removeView(existing)
        }
    }
}
