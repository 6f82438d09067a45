/*
 * Places the camera view inside a RelativeLayout parent each time position is called, setting its
 * orientation, padding, anchoring rules, margins and visibility. Each call reads fresh state from
 * the injected getters: visibility, screen size category, whether the preview is close to 4:3,
 * torch visibility and anchor, and the progress bar. It then branches on tall versus wide form
 * factor, then on whether the outline overlay is shown, then on screen size category. Rules refer
 * to the data capture view and shutter button by id, so those views need ids and must share this
 * parent. Margins come from lazily computed constants shared by all instances.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ABOVE
import android.widget.RelativeLayout.ALIGN_BOTTOM
import android.widget.RelativeLayout.ALIGN_END
import android.widget.RelativeLayout.ALIGN_PARENT_BOTTOM
import android.widget.RelativeLayout.ALIGN_PARENT_END
import android.widget.RelativeLayout.ALIGN_PARENT_START
import android.widget.RelativeLayout.ALIGN_PARENT_TOP
import android.widget.RelativeLayout.CENTER_HORIZONTAL
import android.widget.RelativeLayout.CENTER_VERTICAL
import android.widget.RelativeLayout.LEFT_OF
import com.belritra.datacapture.barcode.find.ui.BarcodeFindViewDefaults
import com.belritra.datacapture.barcode.find.ui.PreviewResolutionRatioHandler
import com.belritra.datacapture.barcode.find.ui.ScreenSizeCategory
import com.belritra.datacapture.barcode.find.ui.ScreenSizeCategoryHandler
import com.belritra.datacapture.barcode.internal.module.find.ui.DataCaptureViewGetter
import com.belritra.datacapture.barcode.internal.module.find.ui.LayoutConstants
import com.belritra.datacapture.barcode.internal.module.find.ui.ProgressBarVisibilityGetter
import com.belritra.datacapture.barcode.internal.module.find.ui.ShouldShowGetter
import com.belritra.datacapture.barcode.internal.module.find.ui.ShutterButtonViewGetter
import com.belritra.datacapture.barcode.internal.module.find.ui.TorchButtonPositionGetter
import com.belritra.datacapture.barcode.internal.module.find.ui.TorchButtonVisibilityGetter
import com.belritra.datacapture.barcode.internal.module.find.ui.camera.CameraView
import com.belritra.datacapture.barcode.internal.module.find.ui.wrappers.utils.AnchorPositions
import com.belritra.datacapture.barcode.internal.module.ui.viewpositioner.ViewPositioner
import com.belritra.datacapture.core.common.geometry.Anchor

// spotless: disable
@SuppressWarnings("LongParameterList")
internal class CameraViewPositioner(
    private val shouldShow: ShouldShowGetter,
    private val dataCaptureViewGetter: DataCaptureViewGetter,
    private val shutterButtonViewGetter: ShutterButtonViewGetter,
    private val screenSizeHandler: ScreenSizeCategoryHandler,
    private val previewResolutionHandler: PreviewResolutionRatioHandler,
    private val isShowingProgressBar: ProgressBarVisibilityGetter,
    private val isShowingTorchButton: TorchButtonVisibilityGetter,
    private val torchButtonPosition: TorchButtonPositionGetter,
    private val isTallFormFactor: (parent: RelativeLayout) -> Boolean
) : ViewPositioner {

    /**
     * Shared by all instances. Each lazy value is computed on first use from the outline view
     * provider or LayoutConstants and then cached, so later changes to those sources are not seen.
     */
    private companion object {
        // Paddings and margins of the camera view, in pixels
        private val HORIZONTAL_PADDING: Lazy<Int> = lazy { RoundOutContourViewProvider.instance.provide().blobOutlineGap }
        private val VERTICAL_PADDING: Lazy<Int> = lazy { RoundOutContourViewProvider.instance.provide().blobOutlineGap }
        private val EDGE_MARGIN: Lazy<Int> = lazy { RoundOutContourViewProvider.instance.provide().blobOutlineSize }
        /**
         * Half the outline size. Integer division drops the remainder, so a size of 25 gives 12.
         */
        private val MID_MARGIN: Lazy<Int> = lazy { RoundOutContourViewProvider.instance.provide().blobOutlineSize / 2 }
        private val START_MARGIN: Lazy<Int> = lazy { RoundOutContourViewProvider.instance.provide().blobOutlineGap }
        private val SMALL_BOTTOM_MARGIN: Lazy<Int> = lazy { LayoutConstants.smallPreviewButtonControlsSize.value.toInt() }

        /**
         * Pins the view to the parent's top-start corner with START_MARGIN as both start and top
         * margin. With the progress bar shown, the top margin grows by extraTopMargin, for example
         * 12 + 20 = 32 px.
         */
        private fun applyDefaultLayout(params: RelativeLayout.LayoutParams, isShowingProgress: Boolean) {
            params.addRule(ALIGN_PARENT_TOP)
            params.addRule(ALIGN_PARENT_START)
            params.setMarginStart(START_MARGIN.value)
            params.topMargin = START_MARGIN.value
            if (isShowingProgress) {
                params.topMargin = START_MARGIN.value + LayoutConstants.extraTopMargin.value.toInt()
            }
        }
    }

    /**
     * Casts view to CameraView and parent to RelativeLayout, so any other type throws
     * ClassCastException. All inputs are read at the top, so each call reflects current state and
     * must be repeated whenever that state changes.
     */
    @SuppressWarnings("NestedBlockDepth")
    override fun position(view: View, parent: ViewGroup) {
        val cameraView = (view as CameraView)
        val rootLayout = parent as RelativeLayout

        val viewIsShown = shouldShow()
        val screenSizeCategory = screenSizeHandler.getScreenCategory()
        val showOutlineOverlay = previewResolutionHandler.getCloseToFourByThree()
        val isTall = isTallFormFactor(rootLayout)
        val dataCaptureViewId = dataCaptureViewGetter().id
        val shutterButtonId = shutterButtonViewGetter().id
        val showTorchControl = isShowingTorchButton()
        val showProgressBar = isShowingProgressBar()
        var position = torchButtonPosition()
        // An anchor missing from AnchorPositions falls back to the default portrait torch
        // position, so the landscape lookup below always queries a known key.
        if (!AnchorPositions.positions.containsKey(position)) {
            position = BarcodeFindViewDefaults.getDefaultTorchControlPosition()
        }
        // Tall layouts keep the portrait anchor. Wide ones map it through AnchorPositions and use
        // the landscape default if the mapped value is null. The SMALL checks below compare
        // against this resulting anchor.
        position = when(isTall) {
            true -> {
                position
            }
            false -> {
                AnchorPositions.positions[position]
                    ?: BarcodeFindViewDefaults.getDefaultTorchControlPositionLandscape()
            }
        }

        // A new params object on each call keeps rules from an earlier layout from carrying over,
        // since addRule only adds or overwrites.
        val cameraViewLayoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
        // Both branches yield false, so the top margin flag computed below depends only on screen
        // size and the overlay.
        val topMarginApplied: Boolean = when (isTall) {
            true -> {
                // Tall layouts arrange the children in a row.
                cameraView.orientation = LinearLayout.HORIZONTAL
                cameraView.setPadding(
                    HORIZONTAL_PADDING.value,
                    VERTICAL_PADDING.value,
                    HORIZONTAL_PADDING.value,
                    VERTICAL_PADDING.value
                )
                // Without the outline overlay, the view is centered just above the shutter button,
                // with EDGE_MARGIN as the gap between them.
                if (!showOutlineOverlay) {
                    cameraViewLayoutParams.addRule(ABOVE, shutterButtonId)
                    cameraViewLayoutParams.addRule(CENTER_HORIZONTAL)
                    cameraViewLayoutParams.bottomMargin = EDGE_MARGIN.value
                } else {
                    when (screenSizeCategory) {
                        ScreenSizeCategory.SMALL -> {
                            // When the torch sits at TOP_LEFT on a small screen, the view moves to
                            // the top-end corner. It mirrors applyDefaultLayout's margins,
                            // including the progress bar adjustment.
                            if (showTorchControl && position == Anchor.TOP_LEFT) {
                                cameraViewLayoutParams.addRule(ALIGN_PARENT_TOP)
                                cameraViewLayoutParams.addRule(ALIGN_PARENT_END)
                                cameraViewLayoutParams.setMarginEnd(START_MARGIN.value)
                                cameraViewLayoutParams.topMargin = START_MARGIN.value
                                if (showProgressBar) {
                                    cameraViewLayoutParams.topMargin =
                                        START_MARGIN.value + LayoutConstants.extraTopMargin.value.toInt()
                                }
                            } else {
                                applyDefaultLayout(cameraViewLayoutParams, showProgressBar)
                            }
                        }
                        // On medium and large screens, the view is centered on the bottom edge of
                        // the data capture view and raised by MID_MARGIN. Any other category adds
                        // no rules, which leaves the view at the parent's top-left.
                        ScreenSizeCategory.MID,
                        ScreenSizeCategory.LARGE -> {
                            cameraViewLayoutParams.addRule(ALIGN_BOTTOM, dataCaptureViewId)
                            cameraViewLayoutParams.addRule(CENTER_HORIZONTAL)
                            cameraViewLayoutParams.bottomMargin = MID_MARGIN.value
                        }
                        else -> {}
                    }
                }
                false
            }
            false -> {
                // Wide layouts stack the children vertically, and the padding arguments are
                // swapped relative to the tall case.
                cameraView.orientation = LinearLayout.VERTICAL
                cameraView.setPadding(
                    VERTICAL_PADDING.value,
                    HORIZONTAL_PADDING.value,
                    VERTICAL_PADDING.value,
                    HORIZONTAL_PADDING.value
                )
                // Without the overlay, the view sits to the left of the shutter button, vertically
                // centered, with EDGE_MARGIN as the gap.
                if (!showOutlineOverlay) {
                    cameraViewLayoutParams.addRule(LEFT_OF, shutterButtonId)
                    cameraViewLayoutParams.addRule(CENTER_VERTICAL)
                    cameraViewLayoutParams.setMarginEnd(EDGE_MARGIN.value)
                } else {
                    when (screenSizeCategory) {
                        ScreenSizeCategory.SMALL -> {
                            // A torch at BOTTOM_LEFT sends the view to the top-start default.
                            // Otherwise the view sits at bottom-start, lifted by
                            // SMALL_BOTTOM_MARGIN.
                            if (showTorchControl && position == Anchor.BOTTOM_LEFT) {
                                applyDefaultLayout(cameraViewLayoutParams, showProgressBar)
                            } else {
                                cameraViewLayoutParams.addRule(ALIGN_PARENT_START)
                                cameraViewLayoutParams.addRule(ALIGN_PARENT_BOTTOM)
                                cameraViewLayoutParams.setMarginStart(START_MARGIN.value)
                                cameraViewLayoutParams.bottomMargin = SMALL_BOTTOM_MARGIN.value
                            }
                        }
                        ScreenSizeCategory.MID,
                        ScreenSizeCategory.LARGE -> {
                            // On medium and large screens, the view's end edge aligns with the
                            // data capture view's end, vertically centered and inset by
                            // MID_MARGIN.
                            cameraViewLayoutParams.addRule(ALIGN_END, dataCaptureViewId)
                            cameraViewLayoutParams.addRule(CENTER_VERTICAL)
                            cameraViewLayoutParams.setMarginEnd(MID_MARGIN.value)
                        }
                        else -> {}
                    }
                }
                false
            }
        }
        // INVISIBLE rather than GONE keeps the view's space in the layout, so siblings placed
        // relative to it do not shift.
        cameraView.visibility = when (viewIsShown) {
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }

        // update top margin if necessary
        val updateTopMargin =
            topMarginApplied || (screenSizeCategory == ScreenSizeCategory.SMALL && showOutlineOverlay)
        // updateTopMargin runs only when the flag changes, for example the first time a small
        // screen shows the overlay. Repeated calls with the same state skip it.
        if (cameraView.isTopMarginApplied != updateTopMargin) {
            cameraView.isTopMarginApplied = updateTopMargin
            cameraView.updateTopMargin()
        }

        // Assigned last so the view receives the complete rule set at once. setLayoutParams also
        // requests a new layout pass.
        cameraView.layoutParams = cameraViewLayoutParams
    }
}
