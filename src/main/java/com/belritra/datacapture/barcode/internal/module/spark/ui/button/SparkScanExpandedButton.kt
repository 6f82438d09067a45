/*
 * Builds the trigger button as stacked layers: a pulsing ring added at index 0 behind everything,
 * a background layout holding a content view, and a centered icon on top. The touch listener is
 * attached to the inner layout but targeted at this whole frame, so drags and circle checks use
 * the outer view, and its events go to a ButtonEventListener for this button. applyViewState
 * recolors the background, icon and pulse and starts or stops pulsing; it runs at the end of init
 * and must be called again for a change to expanded to show.
 */
package com.belritra.datacapture.barcode.internal.module.spark.ui.button

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import com.belritra.datacapture.barcode.R
import com.belritra.datacapture.barcode.internal.module.extensions.ColorExtensions
import com.belritra.datacapture.barcode.internal.module.spark.ui.SparkScanDimensions
import com.belritra.datacapture.barcode.internal.module.ui.ScanContentView
import com.belritra.datacapture.barcode.internal.module.ui.animation.PulsingView
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanViewDefaults
import com.belritra.datacapture.barcode.spark.internal.module.capture.NativeSparkScanViewStateHelper
import com.belritra.datacapture.barcode.spark.ui.SparkScanViewState
import com.belritra.datacapture.core.internal.sdk.extensions.toInt
import kotlin.ranges.coerceIn

@SuppressLint("ViewConstructor")
internal class SparkScanExpandedButton(
    context: Context,
    private var iconBitmap: Bitmap?,
    private var expandedColor: Int?,
    private var colorFilter: Int?,
    private var animationColor: Int?,
    private val touchListener: SparkScanViewScanButtonTouchListener,
    private var latestViewState: SparkScanViewState,
    private val callback: ButtonCallback?
) : FrameLayout(context) {
    private val pulsingView: PulsingView
    private val contentView: ScanContentView
    private val buttonLayout: RelativeLayout
    private val iconView: ImageView
    /**
     * Read only by applyViewState, where it selects the stronger background alpha.
     */
    var expanded: Boolean = false

    init {
        // Lets the pulse ring draw beyond this frame's bounds instead of being clipped.
        clipChildren = false

        // Set pulsing view
        val initialAnimationColor = animationColor
            ?: NativeSparkScanViewDefaults.defaultTriggerButtonAnimationColor().toInt()
        // The ring is square at pulsingButtonHeight and receives two fully transparent copies of
        // the color followed by the color itself.
        pulsingView = PulsingView(
            context,
            SparkScanDimensions.pulsingButtonHeight.value,
            SparkScanDimensions.buttonBackgroundHeight.value,
            intArrayOf(
                ColorExtensions.withAlpha(initialAnimationColor, 0),
                ColorExtensions.withAlpha(initialAnimationColor, 0),
                initialAnimationColor
            )
        ).also {
            // Index 0 places the ring behind every view added later.
            addView(
                it,
                0
            )
            it.layoutParams = LayoutParams(
                SparkScanDimensions.pulsingButtonHeight.value,
                SparkScanDimensions.pulsingButtonHeight.value
            ).apply { gravity = Gravity.CENTER }
        }

        // Setup content view
        contentView = ScanContentView(context).also {
            it.contentPadding = SparkScanDimensions.buttonBackgroundWidth.value
            it.requestLayout()
        }

        // Setup button layout
        buttonLayout = RelativeLayout(context).apply {
            setBackgroundResource(R.drawable.sc_spark_scan_expanded_capture_button_background)
            clipChildren = false
            addView(
                contentView,
                0,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
            // Targeting this frame means touches on the inner layout move the whole button, and
            // the listener's SparkScanExpandedButton check makes movement wait for a long press.
            touchListener.setTargetView(this@SparkScanExpandedButton)
            touchListener.setEventListener(ButtonEventListener(this@SparkScanExpandedButton))
            setOnTouchListener(touchListener)
        }

        // Setup content description
        contentDescription = context.getString(R.string.sc_spark_scan_expanded_button)

        // Setup icon view
        iconView = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageDrawable(BitmapDrawable(context.resources, iconBitmap))
        }

        // Add child views
        addView(
            buttonLayout,
            LayoutParams(
                SparkScanDimensions.buttonBackgroundWidth.value,
                SparkScanDimensions.buttonBackgroundHeight.value
            ).apply {
                gravity = Gravity.CENTER
            }
        )
        addView(
            iconView,
            LayoutParams(
                SparkScanDimensions.buttonIconSize.value,
                SparkScanDimensions.buttonIconSize.value
            ).apply { gravity = Gravity.CENTER }
        )

        // Set the initial colors.
        applyViewState(latestViewState)
    }

    /**
     * Elevation is delegated to the content view, so getElevation reports the content view's value
     * rather than this frame's.
     */
    override fun setElevation(elevation: Float) {
        contentView.elevation = elevation
    }

    override fun getElevation(): Float {
        return contentView.elevation
    }

    /**
     * Only the icon drawable is replaced; colors and the filter are left as they are.
     */
    fun updateIcon(iconBitmap: Bitmap?) {
        this.iconBitmap = iconBitmap
        iconView.setImageDrawable(BitmapDrawable(context.resources, this.iconBitmap))
    }

    fun applyViewState(viewState: SparkScanViewState) {
        this.latestViewState = viewState
        // Depends on the background set in init being a LayerDrawable that contains the
        // expanded_button_background layer.
        val buttonBackground = buttonLayout.background as LayerDrawable
        val expandedColor = expandedColor ?: NativeSparkScanViewDefaults
            .defaultTriggerButtonExpandedColor().toInt()
        // While expanded, the background alpha is raised by a quarter.
        val backgroundColor = if (expanded) {
            // For example, alpha 128 becomes 160, and alpha 220 gives 275, which is clamped to
            // 255.
            Color.argb(
                (Color.alpha(expandedColor) * 1.25)
                    .toInt().coerceIn(0..255),
                Color.red(expandedColor),
                Color.green(expandedColor),
                Color.blue(expandedColor)
            )
        } else {
            expandedColor
        }

        buttonBackground.findDrawableByLayerId(R.id.expanded_button_background).apply {
            (this as GradientDrawable).color = ColorStateList.valueOf(backgroundColor)
        }

        // With no filter color, any earlier filter is cleared rather than kept.
        colorFilter?.let(iconView::setColorFilter) ?: iconView.setColorFilter(null)

        // The pulse gets the same transparent, transparent, full-color array as in init, so a
        // changed animation color takes effect here.
        val pulseColor = animationColor
            ?: NativeSparkScanViewDefaults.defaultTriggerButtonAnimationColor().toInt()
        pulsingView.setOrUpdateColors(
            intArrayOf(
                ColorExtensions.withAlpha(pulseColor, 0),
                ColorExtensions.withAlpha(pulseColor, 0),
                pulseColor
            )
        )
        pulsingView.invalidate()

        // The pulse is stopped whenever the state does not allow capture and started otherwise, on
        // every call.
        if (NativeSparkScanViewStateHelper.isCaptureEnabledState(viewState).not()) {
            pulsingView.stop()
        } else {
            pulsingView.start()
        }
    }
}
