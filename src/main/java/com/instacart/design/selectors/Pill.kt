/*
 * A single-line, checkable pill text view with a fixed height, a pill background and body text
 * sizing, plus the shared checked state array and an accessibility helper. setChecked stores the
 * flag and refreshes the drawable state. onCreateDrawableState then merges CHECKED_STATE_SET into
 * that state, and the accessibility callback reads isChecked whenever node info is built.
 * RenderModel carries a pill's name, its selection and an optional selection callback.
 */
package com.instacart.design.selectors

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.Checkable
import androidx.core.content.ContextCompat
import com.instacart.design.R
import com.instacart.design.atoms.TextUtils
import com.instacart.design.view.DesignTextView
import com.instacart.design.view.setAccessibilityNodeInfo
import kotlin.math.roundToInt

/**
 * Checkbox in this package also merges this set when it is checked.
 */
internal val CHECKED_STATE_SET = intArrayOf(android.R.attr.state_checked)

// Exposes the checkable state of the view to accessibility services.
private inline fun View.setupForAccessibility() {
    setAccessibilityNodeInfo { _, info ->
        info.isCheckable = true
        // The cast requires the receiver to implement Checkable, as Pill does. The value is read
        // each time node info is filled, so it reflects the current state.
        info.isChecked = (this as Checkable).isChecked
    }
}

@Deprecated(message = "")
class Pill : DesignTextView, Checkable {

    constructor(context: Context): super(context)

    /**
     * Only this constructor runs initPill.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initPill(context, attrs)
    }
    private var checkedState: Boolean = false

    internal fun initPill(context: Context, attr: AttributeSet?) {
        TextUtils.setTextStyle(this, R.style.ds_body_medium_1)
        setTextColor(ContextCompat.getColorStateList(context, R.color.ds_pill_text))
        gravity = Gravity.CENTER
        maxLines = 1

        // 10 scaled pixels, e.g. 20px at scaledDensity 2.0.
        val horizontalPadding = (10f * context.resources.displayMetrics.scaledDensity).roundToInt()
        val verticalPadding = (0f * context.resources.displayMetrics.scaledDensity).roundToInt()

        setPaddingRelative(
                horizontalPadding,
                verticalPadding,
                horizontalPadding,
                verticalPadding
        )

        height = context.resources.getDimensionPixelSize(R.dimen.ds_pill_height)
        setBackgroundResource(R.drawable.ds_pill_background)

        setupForAccessibility()

        // android:checked defaults to false, and the array is recycled once it has been read.
        val attributes = context.obtainStyledAttributes(attr, R.styleable.Pill, 0, 0)

        checkedState = attributes.getBoolean(
                R.styleable.Pill_android_checked, false
        )

        attributes.recycle()

        val designSystemAttributes = context.obtainStyledAttributes(attr, R.styleable.DesignTheme, 0, 0)

        val fontSize = resources.getDimension(R.dimen.ds_pantry_text_size_body_medium)
        // getDimension already returns pixels, so the size is set in px units to avoid scaling it
        // a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        val lineHeight = resources.getDimensionPixelSize(R.dimen.ds_pantry_line_height_body_medium)
        setLineHeight(lineHeight)
        designSystemAttributes.recycle()

    }

    override fun isChecked(): Boolean {
        return checkedState
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot leaves room for the merged checked state.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (isChecked) {
            View.mergeDrawableStates(drawableState, CHECKED_STATE_SET)
        }
        return drawableState
    }

    override fun setChecked(checked: Boolean) {
        if (checkedState != checked) {
            checkedState = checked
            refreshDrawableState()
        }
    }

    override fun toggle() {
        isChecked = !checkedState
    }

    data class RenderModel(
            val onPillSelected: (() -> Unit)?,
            val name: String,
            val isSelected: Boolean
    ) {
        // The leading and trailing icon slots are always empty and add 0 to the hash.
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + isSelected.hashCode()
            // E.g. with name hash h and isSelected false (hash 1237), result is (31h + 1237) ×
            // 29791. The callback's hash is then added, or 0 when the callback is null.
            result = 31 * 31 * 31 * result
            return result + (onPillSelected?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "RenderModel(name=" + name +
                    ", isSelected=" + isSelected +
                    ", leadingIcon=null, trailingIcon=null, onPillSelected=" + onPillSelected + ")"
        }
    }
}
