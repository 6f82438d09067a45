/*
 * Wraps one secondary-configured text button in a frame that adds margins around it and feeds
 * touches to a press animation. The constructor reads text and enabled state from XML, styles the
 * inner view, hands it to ButtonDelegate and ButtonTouchAnimationDelegate, and adds it centered
 * with margins. After that, text, enabled state and click listeners are routed to the inner view
 * rather than to the frame.
 */
package com.instacart.design.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import com.instacart.design.R
import com.instacart.design.atoms.TextUtils
import com.instacart.design.molecules.button.ButtonConfig
import com.instacart.design.molecules.button.ButtonDelegate
import com.instacart.design.molecules.button.ButtonTouchAnimationDelegate
import kotlin.math.roundToInt

@Deprecated("No longer used")
class GroupButton(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    private lateinit var touchAnimationDelegate: ButtonTouchAnimationDelegate
    private lateinit var delegate: ButtonDelegate

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.GroupButton, 0, 0)
        val text = a.getString(R.styleable.GroupButton_android_text)
        val enabled = a.getBoolean(R.styleable.GroupButton_android_enabled, true)
        a.recycle()

        val buttonConfig = ButtonConfig.secondary(context).copy(
            cornerRadius = resources.getDimension(R.dimen.ds_radius_button_small)
        )

        val buttonView = AppCompatTextView(context).apply {
            TextUtils.setTextStyle(this, R.style.ds_body_medium_1)
            // Converts 12 dp to pixels by screen density, for example 24 pixels at density 2.0;
            // the existing vertical padding is kept.
            val paddingHorizontal = (12 * context.resources.displayMetrics.density).roundToInt()
            setPadding(paddingHorizontal, paddingTop, paddingHorizontal, paddingBottom)
            // 40 dp as pixels, for example 120 at density 3.0.
            minHeight =  (40 * context.resources.displayMetrics.density).roundToInt()
            gravity = Gravity.CENTER
            maxLines = 1
            ellipsize = android.text.TextUtils.TruncateAt.END
            isAllCaps = false
        }

        delegate = ButtonDelegate(buttonView, buttonConfig)
        buttonView.text = text
        buttonView.isClickable = true
        buttonView.isEnabled = enabled

        val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        layoutParams.gravity = Gravity.CENTER
        val horizontalMargin = context.resources.getDimensionPixelSize(R.dimen.ds_space_2)
        val verticalMargin = context.resources.getDimensionPixelSize(R.dimen.ds_space_1)
        layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin)
        addView(buttonView, layoutParams)

        touchAnimationDelegate = ButtonTouchAnimationDelegate(buttonView)
        // The frame itself is not reported to accessibility services, leaving the inner clickable
        // view as the node they act on.
        importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
        // Lets the inner button draw outside the frame's bounds and padding instead of being
        // clipped.
        clipChildren = false
        clipToPadding = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops any animation still running on the inner button once the frame leaves the window.
        touchAnimationDelegate.button.animate().cancel()
    }

    /**
     * Every touch event passing through the frame reaches the animation delegate first; the
     * superclass result is returned unchanged, so interception works as in a plain FrameLayout.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        touchAnimationDelegate.onTouchEvent(ev)
        return super.onInterceptTouchEvent(ev)
    }

    fun setButtonText(text: CharSequence) {
        delegate.buttonView.text = text
    }

    /**
     * Keeps the inner button and the frame in the same enabled state.
     */
    override fun setEnabled(enabled: Boolean) {
        delegate.buttonView.isEnabled = enabled
        super.setEnabled(enabled)
    }

    /**
     * The listener goes to the inner clickable view that receives the taps; the frame itself is
     * given no listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        delegate.buttonView.setOnClickListener(listener)
    }
}
