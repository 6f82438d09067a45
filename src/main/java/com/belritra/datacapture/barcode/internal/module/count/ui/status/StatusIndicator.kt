/*
 * Builds a frame holding a small centred primary icon and a full-size status icon that starts
 * invisible and scaled to zero. The showing mode decides whether the primary icon takes up layout
 * space. Fade and scale actions are posted through one helper shared by all indicators, so view
 * changes run on the main thread. The visible flag and the status icon's current alpha decide
 * whether anything is posted.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.status

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.core.internal.sdk.common.async.MainThreadHelper
import com.belritra.datacapture.core.internal.sdk.utils.pxFromDp

internal class StatusIndicator(
    context: Context,
    statusShowingMode: StatusShowingMode
) : FrameLayout(context) {

    companion object {
        private val iconSize = pxFromDp(16)
        internal val mainThreadHelper = MainThreadHelper()
    }

    private val primaryIcon: ImageView
    internal lateinit var statusIcon: ImageView
    internal var visible: Boolean = false

    init {
        primaryIcon = ImageView(context).apply {
            setImageResource(R.drawable.sc_ic_status_none)
            adjustViewBounds = true
        }
        addView(
            primaryIcon,
            LayoutParams(iconSize, iconSize).apply { gravity = Gravity.CENTER })

        statusIcon = ImageView(context).apply {
            setImageResource(R.drawable.sc_ic_status_none)
            adjustViewBounds = true
            // Starting at alpha 0 and scale 0 matches the hidden target of animateStatus, so a
            // first hide request posts nothing.
            alpha = 0f
            scaleX = 0f
            scaleY = 0f
        }
        addView(
            statusIcon,
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER
            })

        when (statusShowingMode) {
            StatusShowingMode.SEPARATE -> primaryIcon.visibility = View.GONE
            StatusShowingMode.INLINE -> primaryIcon.visibility = View.VISIBLE
        }

        // The visible flag starts false, so this call posts no fade.
        setVisible(false)
    }

    fun setVisible(animated: Boolean) {
        // This acts only while the indicator is marked visible. It clears the flag, fades the
        // whole indicator out, and hides the status icon.
        if (visible) {
            visible = false
            val endAction = NoOpStartAction
            mainThreadHelper.runOnMainThread(FadeAction(this, false, animated, endAction))
            animateStatus(false, animated)
        }
    }

    internal fun animateStatus(shown: Boolean, animate: Boolean) {
        // Posting is skipped when the status icon already sits at the target alpha, for example a
        // hide request while alpha is 0. A partly faded icon, such as alpha 0.5, is still
        // animated.
        if (shown && statusIcon.alpha == 1f ||
            !shown && statusIcon.alpha == 0f
        ) {
            return
        }

        mainThreadHelper.runOnMainThread(
            FadeAction(statusIcon, shown, animate, NoOpStartAction)
        )
        mainThreadHelper.runOnMainThread(
            ScaleAction(statusIcon, shown, animate, NoOpEndAction)
        )
    }
}
