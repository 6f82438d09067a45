/*
 * A FrameLayout that wraps a primary-styled button view and can show a small rounded label inside
 * the button's end edge. Construction reads the text, enabled state and inset text from XML and
 * adds the button. It then builds the touch-animation, loading and inset delegates, which share
 * the touch delegate's elevation property. setInsetText depends on those delegates, so it runs
 * only after they exist. Each touch passes through the animation delegate before normal dispatch,
 * and the frame intercepts all touches while a loading view is present. The public setters act on
 * the inner button view rather than on the frame.
 */
package com.instacart.design.molecules

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import com.instacart.design.R
import com.instacart.design.internal.Utils
import com.instacart.design.internal.fadeOutAndRemove
import com.instacart.design.molecules.button.ButtonConfig
import com.instacart.design.molecules.button.ButtonDelegate
import com.instacart.design.molecules.button.ButtonInsetDelegate
import com.instacart.design.molecules.button.ButtonTouchAnimationDelegate
import com.instacart.design.molecules.button.ButtonUtils
import com.instacart.design.molecules.button.LoadingStateDelegate
import com.instacart.design.view.outlines.RoundedRectOutlineProvider
import kotlin.math.roundToInt

@Deprecated("Use com.instacart.design.molecules.button.ButtonBuilder.primaryIconInsetBuilder() instead. Implementation details exposed.")
class PrimaryInsetButton(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    /**
     * Assigned in init; every method below assumes init has finished.
     */
    private lateinit var delegate: ButtonDelegate
    private lateinit var touchAnimationDelegate: ButtonTouchAnimationDelegate
    private lateinit var loadingDelegate: LoadingStateDelegate
    private lateinit var insetDelegate: ButtonInsetDelegate

    init {
        val typedArray: TypedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.PrimaryInsetButton,
            0,
            0
        )
        // A missing text attribute gives null, a missing enabled attribute defaults to true, and a
        // missing inset text leaves no label.
        val primaryText: CharSequence? = typedArray.getString(R.styleable.PrimaryInsetButton_android_text)
        val primaryEnabled: Boolean = typedArray.getBoolean(R.styleable.PrimaryInsetButton_android_enabled, true)
        val insetText: CharSequence? = typedArray.getString(R.styleable.PrimaryInsetButton_insetText)
        typedArray.recycle()

        val buttonDelegate = ButtonUtils.buttonDelegate(context, ButtonConfig.primary(this@PrimaryInsetButton))
        val buttonView = buttonDelegate.buttonView
        buttonView.text = primaryText
        buttonView.isClickable = true
        buttonView.isEnabled = primaryEnabled
        val params = generateDefaultLayoutParams()
        // Component margins are applied to the button's params; the inset label's end margin is
        // later derived from the button's end margin.
        Utils.applyComponentMargins(context, params)
        this@PrimaryInsetButton.addView(buttonView, params)

        delegate = buttonDelegate
        touchAnimationDelegate = ButtonTouchAnimationDelegate(buttonView)
        // The loading and inset delegates get the same elevation property the touch delegate
        // created, and the inset label is registered with it below.
        loadingDelegate = LoadingStateDelegate(this@PrimaryInsetButton, delegate.config, touchAnimationDelegate.elevationProperty)
        insetDelegate = ButtonInsetDelegate(this@PrimaryInsetButton, delegate.buttonView, touchAnimationDelegate.elevationProperty)

        // do it after initializing
        setInsetText(insetText)

        // Lets children draw past the frame's bounds and padding.
        clipChildren = false
        clipToPadding = false
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // cancel any running animations
        touchAnimationDelegate.button.animate().cancel()
        loadingDelegate.loadingView?.animate()?.cancel()
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Returning true sends every touch to this frame instead of the children, so the button
        // cannot be pressed while loading.
        if (loadingDelegate.loadingView != null) {
            // consume touch events while loading
            return true
        }

        // The animation delegate sees each event without consuming it; the default intercept
        // result then still lets the button receive the event.
        touchAnimationDelegate.onTouchEvent(ev)

        return super.onInterceptTouchEvent(ev)
    }

    fun setButtonText(text: CharSequence?) {
        delegate.buttonView.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        delegate.buttonView.isEnabled = enabled
        // The label may not exist, hence the safe call; the frame itself is updated last.
        insetDelegate.insetTextView?.isEnabled = enabled
        super.setEnabled(enabled)
    }

    fun setInsetText(text: CharSequence?) {
        with(insetDelegate) {
            // er is the shared elevation property: a new label is registered with it, and a
            // cleared label is removed from its translated views.
            val er = this.elevationProperty
            if (!text.isNullOrEmpty()) {
                var view = this.insetTextView
                // The label is created once, on first non-empty text, and reused afterwards; later
                // calls only replace its text.
                if (view == null) {
                    val corners = parent.resources.getDimensionPixelSize(R.dimen.ds_radius_button_small).toFloat()
                    val contextThemeWrapper = ContextThemeWrapper(parent.context, R.style.ds_body_small_1)
                    view = AppCompatTextView(contextThemeWrapper).apply {
                        isEnabled = buttonView.isEnabled
                        setTextColor(textColor)
                        // The rounded background uses the same corner radius as the outline set
                        // next.
                        background = Utils.roundRectDrawable(corners, Color.parseColor("#33000000"))
                        RoundedRectOutlineProvider.setOutline(this, corners)
                        val padding = resources.getDimensionPixelSize(R.dimen.ds_space_2)
                        setPadding(padding, padding, padding, padding)
                        // Minimum height of 40dp, e.g. 105 px at density 2.625.
                        minHeight = (40 * context.resources.displayMetrics.density).roundToInt()
                        gravity = Gravity.CENTER
                    }

                    // Index 1 places it right after the button, which init added first, so the
                    // label draws over the button.
                    parent.addView(
                        view,
                        1,
                        LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            gravity = Gravity.END or Gravity.CENTER_VERTICAL
                            val buttonEndMargin = (buttonView.layoutParams as? ViewGroup.MarginLayoutParams)?.marginEnd ?: 0
                            // The end margin is the button's end margin plus ds_space_2, e.g. 16 +
                            // 4 = 20 px, which keeps the label inside the button's end edge.
                            marginEnd = buttonEndMargin + parent.resources.getDimensionPixelSize(R.dimen.ds_space_2)
                        }
                    )
                    this.insetTextView = view
                    er.registerView(view)
                }
                view.text = text
            } else {
                // Null or empty text fades the label out and unregisters it, and clearing the
                // reference lets a later text create a fresh label. The call does nothing when no
                // label exists.
                insetTextView?.fadeOutAndRemove(null)
                insetTextView?.let { er.translatedViews.remove(it) }
                this.insetTextView = null
            }
        }
    }

    fun setLoading(isLoading: Boolean) {
        // When the delegate returns false, focusability is left untouched.
        if (!loadingDelegate.setLoading(isLoading)) {
            return
        }

        // not focusable while loading
        delegate.buttonView.isFocusable = !isLoading
    }

    override fun setOnClickListener(listener: OnClickListener?) {
        // The listener goes to the inner button, which init made clickable; the frame itself keeps
        // no listener.
        delegate.buttonView.setOnClickListener(listener)
    }
}
