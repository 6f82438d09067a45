/*
 * Shows a title row with an optional leading icon, a delayed loading spinner and an optional
 * trailing icon, inflated from a layout. setConfiguration re-applies every part and hides or
 * clears the parts a configuration leaves out, so each call should carry the full state. A
 * trailing icon's tap action and content description go on the inner eyebrow container rather than
 * on the icon.
 */
package com.instacart.shopper.ids.shopper.sheet.expanding

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.instacart.design.view.setOnClick
import com.instacart.shopper.ids.shopper.R

internal class EyebrowView(
    context: Context,
    attrs: AttributeSet
) : ConstraintLayout(context, attrs) {

    private val titleView: AppCompatTextView
    private val leadingView: ImageView
    private val leadingIconLoadingSpinner: CircularProgressIndicator
    private val trailingIconView: ImageView
    private val eyebrow: ConstraintLayout
    /**
     * Posts on the main looper, so showSpinner touches the spinner on the UI thread.
     */
    private val spinnerHandler = Handler(Looper.getMainLooper())
    private val showSpinner = Runnable {
        leadingIconLoadingSpinner.isIndeterminate = true
        leadingIconLoadingSpinner.visibility = VISIBLE
    }

    init {
        // Children must be looked up after inflate, since their ids are not in this view before
        // it.
        inflate(context, R.layout.sheet_eyebrow, this)
        setBackgroundResource(R.drawable.eyebrow_background)
        titleView = findViewById(R.id.eyebrow_title)
        leadingView = findViewById(R.id.eyebrow_leading_view)
        leadingIconLoadingSpinner = findViewById(R.id.eyebrow_loading_spinner)
        trailingIconView = findViewById(R.id.eyebrow_trailing_icon)
        eyebrow = findViewById(R.id.eyebrow)
    }

    private fun setTitle(title: EyebrowTextLabel) {
        titleView.visibility = VISIBLE
        val text = title.text
        if (titleView.text.isBlank() || titleView.text != text.value) {
            titleView.text = text.value
        }
        titleView.setTextAppearance(title.textStyle)
        // textColor is a color resource id; when it is null, the color set by an earlier call
        // stays.
        title.textColor?.let { titleView.setTextColor(ContextCompat.getColor(titleView.context, it)) }
    }

    fun setConfiguration(configuration: EyebrowConfiguration) {
        setTitle(configuration.title)
        // Cancels a pending show, so a configuration without the spinner that arrives within 100
        // ms (for example at 50 ms) keeps the spinner hidden.
        spinnerHandler.removeCallbacks(showSpinner)
        if (configuration.withLoadingSpinner) {
            // Show the spinner after a short delay.
            spinnerHandler.postDelayed(showSpinner, 100)
        } else {
            leadingIconLoadingSpinner.visibility = GONE
            leadingIconLoadingSpinner.isIndeterminate = false
        }

        val leading = configuration.leadingView

        leadingView.visibility = if (leading != null) {
            VISIBLE
        } else {
            GONE
        }

        leading?.let {
            leadingView.setImageDrawable(it.icon.toDrawable(leadingView.context, null))
        }

        val trailing = configuration.trailingView

        trailingIconView.visibility = if (trailing != null) {
            VISIBLE
        } else {
            GONE
        }
        if (trailing == null) {
            eyebrow.setOnClickListener(null)
            // This is set after the listener, since setOnClickListener marks the view clickable
            // even when the listener is null.
            eyebrow.isClickable = false
            eyebrow.contentDescription = null
        }
        // The lambda parameter shadows the field, which is why the next line uses
        // this.trailingIconView.
        trailing?.let { trailingIconView ->
            this.trailingIconView.setImageDrawable(trailingIconView.icon.toDrawable(this.trailingIconView.context, null))
            eyebrow.apply {
                // A trailing spec must carry a click spec; a null one throws here.
                val iconClickSpec = trailingIconView.iconClickSpec!!
                contentDescription = iconClickSpec.contentDescription
                setOnClick(iconClickSpec.onClick)
            }
        }
    }
}
