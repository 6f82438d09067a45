/*
 * Sizes and anchors the data capture view inside a RelativeLayout parent and places a torch switch
 * control on it. position first derives the preview size from the parent's current size and the
 * preview ratio, reports it to the screen size handler, and reads the screen size category only
 * after that report. It then sets the logo offset and adds anchoring rules when the outline
 * overlay is shown. Next it removes the single torch control kept across calls and re-adds it at
 * an anchor and offset chosen by form factor. The layout params are assigned last.
 */
package com.belritra.datacapture.barcode.internal.module.find.ui.wrappers

import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.RelativeLayout.ALIGN_PARENT_START
import android.widget.RelativeLayout.ALIGN_PARENT_TOP
import android.widget.RelativeLayout.CENTER_IN_PARENT
import com.belritra.datacapture.barcode.find.ui.BarcodeFindViewDefaults
import com.belritra.datacapture.barcode.find.ui.PreviewResolutionRatioHandler
import com.belritra.datacapture.barcode.find.ui.ScreenSizeCategory
import com.belritra.datacapture.barcode.find.ui.ScreenSizeCategoryHandler
import com.belritra.datacapture.barcode.internal.module.find.ui.FinishButtonVisibilityGetter
import com.belritra.datacapture.barcode.internal.module.find.ui.ProgressBarVisibilityProvider
import com.belritra.datacapture.barcode.internal.module.find.ui.TorchButtonPositionProvider
import com.belritra.datacapture.barcode.internal.module.find.ui.TorchButtonVisibilityProvider
import com.belritra.datacapture.barcode.internal.module.find.ui.wrappers.utils.AnchorPositions
import com.belritra.datacapture.barcode.internal.module.ui.viewpositioner.ViewPositioner
import com.belritra.datacapture.core.common.geometry.Anchor
import com.belritra.datacapture.core.common.geometry.MeasureUnit
import com.belritra.datacapture.core.common.geometry.PointWithUnit
import com.belritra.datacapture.core.ui.DataCaptureView
import com.belritra.datacapture.core.ui.control.TorchSwitchControl
import kotlin.math.min

@SuppressWarnings("LongParameterList")
internal class DataCaptureViewPositioner(
    private val screenSizeHandler: ScreenSizeCategoryHandler,
    private val previewResolutionHandler: PreviewResolutionRatioHandler,
    private val isShowingProgressBar: ProgressBarVisibilityProvider,
    private val isShowingTorchButton: TorchButtonVisibilityProvider,
    private val isShowingFinishButton: FinishButtonVisibilityGetter,
    private val torchButtonPosition: TorchButtonPositionProvider,
    private val isTallFormFactor: (parent: RelativeLayout) -> Boolean,
) : ViewPositioner {

    /**
     * Created on the first call and reused afterwards, so each positioner manages one torch
     * control.
     */
    private var torchSwitchControl: TorchSwitchControl? = null

    /**
     * Casts view to DataCaptureView and parent to RelativeLayout, so other types throw
     * ClassCastException. The parent's width and height are read directly, so sizes are 0 until
     * the parent has been measured.
     */
    override fun position(view: View, parent: ViewGroup) {
        val dataCaptureView = (view as DataCaptureView)
        val rootLayout = parent as RelativeLayout

        val showOutlineOverlay = previewResolutionHandler.getCloseToFourByThree()
        val previewRatio = previewResolutionHandler.getRatio()
        val isTall = isTallFormFactor(rootLayout)
        val showFinishButton = isShowingFinishButton()
        val showProgressBar = isShowingProgressBar()
        val showTorchControl = isShowingTorchButton()

        // The 0 by 0 size is replaced below by previewSize.
        val dataCaptureViewLayoutParams = RelativeLayout.LayoutParams(
            0,
            0,
        )

        // Without the overlay, the preview takes the full parent size. With it, the short side is
        // kept and the long side becomes short side times ratio: a 1080x1920 tall parent with
        // ratio 1.333 gives 1080x1439, and a 1920x1080 wide parent gives 1439x1080. A zero or
        // negative ratio, or an unmeasured parent, gives a long side of 0.
        val previewSize: Size = when (showOutlineOverlay) {
            false -> Size(rootLayout.width, rootLayout.height)
            true -> {
                val minParentSide = min(rootLayout.width, rootLayout.height)
                val width = if (minParentSide > 0 && !(previewRatio <= 0f)) {
                    (minParentSide * previewRatio).toInt()
                } else {
                    0
                }
                Size(
                    if (isTall) minParentSide else width,
                    if (isTall) width else minParentSide
                )
            }
        }

        dataCaptureViewLayoutParams.apply {
            width = previewSize.width
            height = previewSize.height
        }
        // Reported before getScreenCategory is called below, so any category change this report
        // causes is seen in the same call.
        screenSizeHandler.onPreviewSizeMeasured(
            previewSize = previewSize, containerSize = Size(rootLayout.width, rootLayout.height)
        )

        val screenSizeCategory = screenSizeHandler.getScreenCategory()

        // The logo moves up 80 dip when the finish button shows and either a full-size tall
        // preview or a small-category overlay preview is used. Every other case resets the offset
        // to zero.
        val pointWithUnit = if (
            (!showOutlineOverlay && isTall && showFinishButton) ||
            (showOutlineOverlay && screenSizeCategory == ScreenSizeCategory.SMALL && showFinishButton)
        ) {
            PointWithUnit(0f, -80f, MeasureUnit.DIP)
        } else {
            PointWithUnit(0f, 0f, MeasureUnit.PIXEL)
        }
        dataCaptureView.logoOffset = pointWithUnit

        // Anchoring rules are added only with the overlay; without it the view already matches the
        // parent's size. Small and medium screens pin the view to the top edge when tall or the
        // start edge when wide, large screens center it, and other categories add no rule.
        if (showOutlineOverlay) {
            when (isTall) {
                true -> {
                    when (screenSizeCategory) {
                        ScreenSizeCategory.SMALL,
                        ScreenSizeCategory.MID -> {
                            dataCaptureViewLayoutParams.addRule(ALIGN_PARENT_TOP)
                        }
                        ScreenSizeCategory.LARGE -> {
                            dataCaptureViewLayoutParams.addRule(CENTER_IN_PARENT)
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
                false -> {
                    when (screenSizeCategory) {
                        ScreenSizeCategory.SMALL,
                        ScreenSizeCategory.MID -> {
                            dataCaptureViewLayoutParams.addRule(ALIGN_PARENT_START)
                        }
                        ScreenSizeCategory.LARGE -> {
                            dataCaptureViewLayoutParams.addRule(CENTER_IN_PARENT)
                        }
                        else -> {
                            // Do nothing
                        }
                    }
                }
            }
        }

        val torchControl = torchSwitchControl
            ?: TorchSwitchControl(dataCaptureView.context).also { torchSwitchControl = it }
        // Removed on every call and re-added only when the torch should show, so turning the torch
        // off needs no separate step.
        dataCaptureView.removeControl(torchControl)

        if (showTorchControl) {
            var position = torchButtonPosition()
            // Unknown anchors fall back to the default portrait position, as in the camera view
            // positioner.
            if (!AnchorPositions.positions.containsKey(position)) {
                position = BarcodeFindViewDefaults.getDefaultTorchControlPosition()
            }

            // Wide layouts map the anchor through AnchorPositions and fall back to the landscape
            // default. The offsets below are chosen for the resulting anchor.
            position = when (isTall) {
                true -> {
                    position
                }
                false -> {
                    AnchorPositions.positions[position]
                        ?: BarcodeFindViewDefaults.getDefaultTorchControlPositionLandscape()
                }
            }

            // Tall example: with the progress bar shown, the overlay on and a SMALL screen,
            // TOP_LEFT gets 16, 56 dip. With a LARGE screen and the overlay, it gets 16, 16 dip.
            val pointF = when (isTall) {
                true -> {
                    val alignShutterTop = showProgressBar && (!showOutlineOverlay || screenSizeCategory != ScreenSizeCategory.LARGE)
                    // Extra offset below the progress bar, unless the preview is large and close to 4:3
                    val smallOffset = if (alignShutterTop) 40f else 0f
                    when(position) {
                        Anchor.TOP_LEFT -> {
                            PointWithUnit(
                                16f,
                                smallOffset + 16f,
                                MeasureUnit.DIP
                            )
                        }
                        Anchor.TOP_CENTER -> {
                            PointWithUnit(
                                0f,
                                smallOffset + 16f,
                                MeasureUnit.DIP
                            )
                        }
                        // TOP_RIGHT uses the same 16 dip horizontal offset as TOP_LEFT.
                        Anchor.TOP_RIGHT -> {
                            PointWithUnit(
                                16f,
                                smallOffset + 16f,
                                MeasureUnit.DIP
                            )
                        }
                        // The bottom anchor ignores the progress bar offset.
                        Anchor.BOTTOM_LEFT -> {
                            PointWithUnit(
                                16f,
                                34f,
                                MeasureUnit.DIP
                            )
                        }
                        else -> {
                            // Any other anchor gets no offset.
                            PointWithUnit(0f, 0f, MeasureUnit.PIXEL)
                        }
                    }
                }
                false -> {
                    // Wide layouts add the 40 dip only when both the progress bar and the overlay
                    // show, so TOP_LEFT gets either 16, 56 or 16, 16 dip.
                    val topOffset = if (showProgressBar && showOutlineOverlay) 40f else 0f
                    when(position) {
                        Anchor.TOP_LEFT -> {
                            PointWithUnit(
                                16f,
                                topOffset + 16f,
                                MeasureUnit.DIP
                            )
                        }
                        Anchor.BOTTOM_LEFT -> {
                            PointWithUnit(
                                16f,
                                36f,
                                MeasureUnit.DIP
                            )
                        }
                        Anchor.CENTER_LEFT -> {
                            PointWithUnit(16f, 0f, MeasureUnit.DIP)
                        }
                        Anchor.BOTTOM_CENTER -> {
                            PointWithUnit(0f, 36f, MeasureUnit.DIP)
                        }
                        Anchor.BOTTOM_RIGHT -> {
                            PointWithUnit(
                                34f,
                                36f,
                                MeasureUnit.DIP
                            )
                        }
                        else -> {
                            // Anchors without a case here, including the top center and top right,
                            // get no offset.
                            PointWithUnit(0f, 0f, MeasureUnit.PIXEL)
                        }
                    }
                }
            }
            // Added with the resulting anchor and its matching offset.
            dataCaptureView.addControl(torchControl, position, pointF)
        }

        // Assigned after the size and rules are complete, so the view receives them in one update.
        dataCaptureView.layoutParams = dataCaptureViewLayoutParams
    }
}
