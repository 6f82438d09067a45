/*
 * A LinearLayout that paints a foreground drawable over its children and can be checked. The
 * drawable is sized to the whole view and follows touch hotspots. It receives the view's drawable
 * state, which includes state_checked while the layout is checked, so a selector or ripple can
 * react to presses and checking.
 */
package com.instacart.telvaren.v2.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.Checkable
import android.widget.LinearLayout
import com.instacart.telvaren.R

class ISForegroundLinearLayout(
        context: Context, attrs: AttributeSet
) : LinearLayout(context, attrs), Checkable {

    /**
     * Writing this field directly skips refreshDrawableState, so the foreground will not update;
     * use setChecked or toggle instead.
     */
    @JvmField
    var checked = false
    @JvmField
    var foregroundDrawable: Drawable?

    init {
        val appTheme = context.theme

        var a = appTheme.obtainStyledAttributes(attrs, intArrayOf(R.attr.foreground), 0, 0)
        foregroundDrawable = a.getDrawable(0)
        a.recycle()

        // Fall back to the framework foreground attribute
        if (foregroundDrawable == null) {
            a = appTheme.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.foreground), 0, 0)
            foregroundDrawable = a.getDrawable(0)
            a.recycle()
        }

        // The callback, together with verifyDrawable, lets the drawable's own invalidations, such
        // as an animating ripple, redraw this view. setWillNotDraw(false) makes the layout run
        // draw() so the foreground gets painted.
        foregroundDrawable?.callback = this
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        // Drawn after super.draw so the foreground sits above the children.
        super.draw(canvas)
        foregroundDrawable?.apply {
            draw(canvas)
        }
    }

    override fun drawableHotspotChanged(x: Float, y: Float) {
        super.drawableHotspotChanged(x, y)
        foregroundDrawable?.setHotspot(x, y)
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        foregroundDrawable?.apply {
            state = drawableState
            invalidate()
        }
    }

    override fun isChecked(): Boolean = checked

    override fun jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState()
        foregroundDrawable?.jumpToCurrentState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so mergeDrawableStates has room for state_checked.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        foregroundDrawable?.setBounds(0, 0, w, h)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The hotspot is set before the superclass handles the touch, so a press ripple starts
        // where the finger is.
        foregroundDrawable?.setHotspot(event.x, event.y)
        return super.onTouchEvent(event)
    }

    override fun setChecked(checked: Boolean) {
        this.checked = checked
        refreshDrawableState()
    }

    override fun toggle() {
        checked = !checked
        refreshDrawableState()
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who === foregroundDrawable
    }

    companion object {
        @JvmField
        val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)
    }
}
