/*
 * Renders a quantity stepper: a text label between a decrement button on the start side and an
 * increment button on the end side, built from an inflated layout. The init block reads the size
 * variation from XML attributes, applies its height, corner radius and ripple backgrounds, and
 * wires taps to a callback that starts as a no-op. setConfiguration must be called afterwards to
 * supply the quantity, suffix, enabled flags and real callback. The enabled state flows through
 * the overridden setEnabled to both buttons and the label.
 */
package com.instacart.design.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.instacart.design.R
import com.instacart.design.atoms.TextColor
import com.instacart.design.atoms.TextUtils
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.internal.Utils
import com.instacart.design.view.DesignTextView
import com.instacart.design.view.setOnClick
import com.instacart.design.view.setAccessibilityNodeInfo
import java.math.BigDecimal

@Deprecated("")
class StepperView @JvmOverloads constructor(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {

    /**
     * Assigned from the inflated layout in init, so they are ready before any public method runs.
     */
    private lateinit var textView: DesignTextView
    private lateinit var startImageView: ImageView
    private lateinit var endImageView: ImageView

    /**
     * Compared with compareTo in setConfiguration, so scale is ignored: 1.00 and 1 count as equal.
     */
    private var quantity: BigDecimal = BigDecimal.ONE
    private var minimumQuantity: BigDecimal = BigDecimal.ONE
    private var quantitySuffix: String = ""
    /**
     * Starts as a no-op, so taps before setConfiguration do nothing.
     */
    private var onAction: ((Stepper.Action) -> Unit) = {}

    init {
        inflate(context, R.layout.ds_internal_stepper, this)
        // The typed array is read once for the variation and recycled right after, before any view
        // lookup.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.Stepper, 0, 0)

        // 0 selects the standard size, any other value the small one
        val styleIndex = typedArray.getInt(R.styleable.Stepper_variation, 0)
        val variation = when (styleIndex) {
            0 -> Variation.Standard
            else -> Variation.Small
        }
        typedArray.recycle()

        textView = findViewById(R.id.ds_stepper_text)
        startImageView = findViewById(R.id.ds_stepper_start_icon)
        endImageView = findViewById(R.id.ds_stepper_end_icon)

        textView.minHeight = context.resources.getDimensionPixelSize(variation.minHeightResId)
        TextUtils.setTextStyle(textView, R.style.ds_body_large_1)
        textView.setTextColor(TextColor.PRIMARY.colorStateList(textView))

        val resource = Utils.horizontalMarginRes

        // Both icons tint with the secondary color when enabled and the disabled color otherwise,
        // so setEnabled also changes their look.
        endImageView.imageTintList = Utils.enabledColorStateList(this,
            R.color.ds_interactive_secondary, R.color.ds_interactive_disabled)
        startImageView.imageTintList = Utils.enabledColorStateList(this,
            R.color.ds_interactive_secondary, R.color.ds_interactive_disabled)

        background = Utils.roundRectDrawable(
            context.resources.getDimension(variation.cornerRadiusResId),
            ContextCompat.getColor(context, R.color.ds_stepper_background)
        )

        minHeight = context.resources.getDimensionPixelSize(variation.minHeightResId)

        // The end button always sends Increment; the start button always sends Decrement.
        endImageView.setOnClick {
            onAction(Stepper.Action.Increment)
        }
        endImageView.setBackgroundResource(variation.endRippleResId)
        // Announces the icon as a button to accessibility services even though it is an ImageView.
        endImageView.setAccessibilityNodeInfo { _, info ->
            info.className = "android.widget.Button"
        }

        startImageView.setOnClick {
            onAction(Stepper.Action.Decrement)
        }
        startImageView.setBackgroundResource(variation.startRippleResId)
        startImageView.setAccessibilityNodeInfo { _, info ->
            info.className = "android.widget.Button"
        }
    }

    /**
     * Replaces all state with the given configuration and refreshes the icons, content
     * descriptions and label.
     */
    fun setConfiguration(configuration: Stepper) {
        this.quantitySuffix = configuration.quantitySuffix
        this.quantity = configuration.quantity
        this.minimumQuantity = configuration.minimumQuantity
        this.onAction = configuration.onAction
        // Goes through the overridden setEnabled, which sets both buttons to the same state;
        // per-button flags are applied only when enabled, so a disabled stepper keeps both buttons
        // disabled.
        isEnabled = configuration.enabled

        if (configuration.enabled) {
            startImageView.isEnabled = configuration.decrementEnabled
            endImageView.isEnabled = configuration.incrementEnabled
        }

        endImageView.contentDescription = resources.getString(R.string.ds_stepper_increase)
        // At or below the minimum the start button removes the item: quantity 1 with minimum 1
        // shows the trash icon, while quantity 2 shows subtract.
        val imageAndContentDescription = if (quantity <= minimumQuantity) {
            Icons.Trash to R.string.ds_stepper_remove
        } else {
            Icons.Subtract to R.string.ds_stepper_decrease
        }
        val imageRes = imageAndContentDescription.first
        val contentDescriptionRes = imageAndContentDescription.second
        startImageView.setImageDrawable(imageRes.toDrawable(context, null))
        startImageView.contentDescription = resources.getString(contentDescriptionRes)

        // A blank suffix, including one of only spaces, shows the bare number; toPlainString
        // avoids exponent notation, so 1E+1 reads as 10.
        textView.text = if (quantitySuffix.isNotBlank()) {
            context.resources.getString(R.string.ds_stepper_quantity_with_suffix, quantity.toPlainString(), quantitySuffix)
        } else {
            quantity.toPlainString()
        }
    }

    /**
     * Propagates to the children so they match the container's state.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        startImageView.isEnabled = enabled
        endImageView.isEnabled = enabled
        textView.isEnabled = enabled
    }

    /**
     * Groups the size-dependent resources chosen by the variation attribute in init.
     */
    sealed class Variation(
        @DimenRes val cornerRadiusResId: Int,
        @DimenRes val minHeightResId: Int,
        @DrawableRes val endRippleResId: Int,
        @DrawableRes val startRippleResId: Int
    ) {
        data object Standard: Variation(
            R.dimen.ds_stepper_corner_radius,
            R.dimen.ds_input_min_height,
            R.drawable.ds_stepper_end_ripple,
            R.drawable.ds_stepper_start_ripple
        )
        data object Small: Variation(
            R.dimen.ds_stepper_small_corner_radius,
            R.dimen.ds_stepper_small_hotspot_size,
            R.drawable.ds_stepper_small_end_ripple,
            R.drawable.ds_stepper_small_start_ripple
        )
    }
}
