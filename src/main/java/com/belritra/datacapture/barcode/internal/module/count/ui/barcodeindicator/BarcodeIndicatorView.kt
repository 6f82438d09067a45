/*
 * Stacks three full-size layers for one barcode indicator: normalView with the cluster icon and
 * label, statusView for the full status, and dotView. showStatus() and hideStatus() choose which
 * layers fade by calling computeDisplayMode(). That method reads indicatorMode, currentStatus and
 * the fixed statusShowingMode at call time, so callers set those fields first. Every fade goes
 * through the companion helpers. They do nothing when a view already has the target alpha, and
 * otherwise animate alpha over 500 ms or set it at once.
 */
package com.belritra.datacapture.barcode.internal.module.count.ui.barcodeindicator

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.count.ui.view.BarcodeCountStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.status.CountStatusState
import com.belritra.datacapture.barcode.internal.module.count.ui.status.DefaultStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.status.FadeAction
import com.belritra.datacapture.barcode.internal.module.count.ui.status.NoneStatus
import com.belritra.datacapture.barcode.internal.module.count.ui.status.ShimmerView
import com.belritra.datacapture.barcode.internal.module.count.ui.status.StatusAnimationCallback
import com.belritra.datacapture.barcode.internal.module.count.ui.status.StatusIconState
import com.belritra.datacapture.barcode.internal.module.count.ui.status.StatusIndicator
import com.belritra.datacapture.barcode.internal.module.count.ui.status.StatusShowingMode

internal class BarcodeIndicatorView(
    context: Context,
    private val statusShowingMode: StatusShowingMode
) : FrameLayout(context) {

    internal val normalView: NormalIndicatorView = NormalIndicatorView(context)

    internal val statusView: StatusIndicator = StatusIndicator(context, statusShowingMode)

    private val dotView: ShimmerView = ShimmerView(context)

    internal var status: BarcodeStatus? = null

    /**
     * Read only inside computeDisplayMode(), so changing this or currentStatus changes nothing on
     * screen until the next showStatus() or hideStatus() call.
     */
    internal var indicatorMode: IndicatorLayoutMode = IndicatorLayoutMode.Default
    internal var currentStatus: StatusIconState = DefaultStatus

    init {
        // statusView starts invisible, so only normalView shows until showStatus() fades it in.
        statusView.alpha = 0f
        addView(normalView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(statusView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // Children added later draw on top, so dotView covers statusView, which covers normalView.
        addView(dotView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        // INLINE starts with the dot hidden and SEPARATE starts with it shown, both without
        // animation.
        when (statusShowingMode) {
            StatusShowingMode.INLINE -> dotView.fadeOut(animated = false)
            StatusShowingMode.SEPARATE -> dotView.fadeIn(animated = false)
        }
    }

    fun updateClusterIndicator(clusterIndicatorInfo: ClusterIndicatorInfo) {
        status = BarcodeStatus.Recognized
        normalView.apply {
            // Accepted and Rejected give Outlined under any style, and other statuses give
            // Transparent under DOT and Solid otherwise. Transparent tints the plain dot drawable
            // with the brush fill color, Solid shows the status icon alone, and Outlined shows the
            // status icon with the fill color.
            val dotStyle = IndicatorHelper.classifyDotStyle(clusterIndicatorInfo.style, clusterIndicatorInfo.status)
            when (dotStyle) {
                DotStyle.Transparent -> setIcon(
                    R.drawable.sc_ic_barcode_dot,
                    clusterIndicatorInfo.brush.fillColor,
                    clusterIndicatorInfo.colorScheme
                )

                DotStyle.Solid -> setIcon(
                    IndicatorHelper.getStatusIcon(clusterIndicatorInfo.status, clusterIndicatorInfo.colorScheme),
                    clusterIndicatorInfo.colorScheme
                )

                DotStyle.Outlined -> setIcon(
                    IndicatorHelper.getStatusIcon(clusterIndicatorInfo.status, clusterIndicatorInfo.colorScheme),
                    clusterIndicatorInfo.brush.fillColor,
                    clusterIndicatorInfo.colorScheme
                )
            }
            warningBackground.visibility = GONE
            // The label combines the cluster count with the scanned status text.
            setLabel(
                R.string.sc_barcode_count_indicator_content_description_cluster_data,
                clusterIndicatorInfo.count,
                R.string.sc_barcode_count_scan_status_scanned
            )
        }
    }

    fun showDot(animated: Boolean) {
        dotView.fadeIn(animated)
    }

    fun hideDot(animated: Boolean) {
        dotView.fadeOut(animated)
    }

    fun showStatus(animated: Boolean) {
        val displayMode = computeDisplayMode()

        when (displayMode) {
            IndicatorMode.SHOW_STATUS -> {
                // NormalView is fading out
                normalView.fadeOut(animated)

                // Start showing the full status if it's not already visible
                if (!statusView.visible) {
                    statusView.visible = true
                    val callback = StatusAnimationCallback(statusView, animated)
                    StatusIndicator.mainThreadHelper.runOnMainThread(FadeAction(statusView, true, animated, callback))
                }
            }
            IndicatorMode.SHOW_DOT -> {
                normalView.fadeIn(animated)
                statusView.setVisible(animated)
            }
            // Only normalView fades here; statusView and dotView keep their current alpha.
            IndicatorMode.HIDE_ALL -> {
                normalView.fadeOut(animated)
            }
            else -> {
            }
        }
    }

    fun hideStatus(animated: Boolean) {
        // The dot fades out in every mode, but statusView is hidden only when the mode is
        // SHOW_STATUS.
        dotView.fadeOut(animated)
        // Only hide status view if we're in a mode that shows status
        val displayMode = computeDisplayMode()
        if (displayMode == IndicatorMode.SHOW_STATUS) {
            statusView.animateStatus(shown = false, animate = animated)
        }
    }

    /**
     * Returns null for layout modes other than Default and IndicatorOnly, and showStatus() then
     * does nothing. Example: Default with INLINE and a CountStatusState whose countStatus is NONE
     * gives SHOW_DOT, while Default with SEPARATE gives SHOW_STATUS whatever currentStatus is.
     */
    private fun computeDisplayMode(): IndicatorMode? {
        return when {
            // Default mode with Always showing mode
            indicatorMode == IndicatorLayoutMode.Default && statusShowingMode == StatusShowingMode.INLINE -> {
                when (currentStatus) {
                    is DefaultStatus, is NoneStatus -> IndicatorMode.SHOW_STATUS
                    is CountStatusState -> {
                        // The explicit cast is needed because currentStatus is a mutable property,
                        // which Kotlin cannot smart-cast.
                        val countStatus = (currentStatus as CountStatusState).countStatus
                        if (countStatus == BarcodeCountStatus.NONE) {
                            IndicatorMode.SHOW_DOT
                        } else {
                            IndicatorMode.SHOW_STATUS
                        }
                    }
                }
            }

            // Default mode with OnDemand showing mode
            indicatorMode == IndicatorLayoutMode.Default &&
                    statusShowingMode == StatusShowingMode.SEPARATE -> {
                IndicatorMode.SHOW_STATUS
            }

            // IndicatorOnly mode
            indicatorMode == IndicatorLayoutMode.IndicatorOnly -> {
                IndicatorMode.HIDE_ALL
            }

            // No display mode applies
            else -> null
        }
    }

    companion object {
        /**
         * Exposes the private fade extensions so code outside this class applies the same alpha
         * rules.
         */
        internal fun fadeIn(view: View, animated: Boolean) = view.fadeIn(animated)

        internal fun fadeOut(view: View, animated: Boolean) = view.fadeOut(animated)

        private fun View.fadeIn(animated: Boolean) {
            // Only an alpha of exactly 1 returns early, so a view caught mid-fade, say at alpha
            // 0.4, gets a new 500 ms animation to 1.
            if (this.alpha == 1f) return
            if (animated) {
                this.animate().setDuration(500L)
                    .alpha(1f).start()
            } else
                this.alpha = 1f
        }

        private fun View.fadeOut(animated: Boolean) {
            if (this.alpha == 0f) return
            if (animated) {
                this.animate().setDuration(500L)
                    .alpha(0f).start()
            } else {
                this.alpha = 0f
            }
        }
    }
}
