/*
 * A single quick-action button: bind fills the inflated icon, label, badge and loading views from
 * a QuickAction. enabledInternal mirrors the model's isEnabled. It feeds a custom drawable state
 * for styling and the enabled flag reported to accessibility, while the View's own enabled flag is
 * left untouched.
 */
package com.instacart.design.molecules

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.instacart.design.R as DesignR
import com.instacart.design.icon.R
import com.instacart.design.icon.databinding.DsInternalQuickActionBinding
import com.instacart.design.view.setAccessibilityNodeInfo
import com.instacart.design.view.setOnClick
import kotlin.properties.Delegates

@Deprecated("")
class QuickActionView : ConstraintLayout {

    private var current: QuickAction<*>? = null

    /**
     * Refreshes drawable state only on a real change, which makes onCreateDrawableState run again.
     */
    private var enabledInternal: Boolean by Delegates.observable(true) { _, old, new ->
        if (old != new) {
            refreshDrawableState()
        }
    }

    val binding = DsInternalQuickActionBinding.inflate(LayoutInflater.from(context), this)

    constructor(context: Context) : super(context)

    init {
        // Reported as a Button whose enabled state comes from enabledInternal.
        setAccessibilityNodeInfo { _, info ->
            info.isEnabled = enabledInternal
            info.className = Button::class.java.name
        }
    }

    fun <Payload> bind(model: QuickAction<Payload>) {
        // Data-class equality skips rebinding an equal model. The onClick lambdas compare by
        // reference.
        if (current == model) return
        current = model

        enabledInternal = model.isEnabled

        binding.apply {
            // Blank descriptions become null, so no empty description is set.
            val contentDescription = if (model.contentDescription.isNullOrBlank()) null else model.contentDescription

            root.contentDescription = contentDescription

            label.text = model.label
            // Only an empty label is hidden; a whitespace-only label stays visible.
            label.visibility = if (model.label.isEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }

            val disabledColor = ContextCompat.getColor(context, DesignR.color.ds_system_grayscale_30)
            // Enabled clears any tint so the drawable's own colours show; disabled tints it gray.
            val icon = model.icon.toDrawable(context).apply {
                if (model.isEnabled) {
                    setTintList(null)
                } else {
                    setTint(disabledColor)
                }
            }
            this@QuickActionView.binding.icon.setImageDrawable(icon)
            // Badge and loading views are reset to hidden on every bind.
            badge.visibility = View.GONE
            badge.text = ""

            val bubbleColor = ContextCompat.getColor(context, DesignR.color.ds_system_grayscale_80)
            loading.setBubbleColor(bubbleColor)
            loading.visibility = View.GONE
            loading.animation.cancel()

            // Any OnClick other than Action, or no OnClick, passes null.
            val onClickAction = model.onClick as? QuickAction.OnClick.Action
            root.setOnClick(onClickAction?.action)

            val background = ContextCompat.getColor(context, DesignR.color.ds_system_grayscale_10)
            this@QuickActionView.binding.icon.background?.setTint(background)
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved for the state merged below.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (enabledInternal) {
            mergeDrawableStates(drawableState, STATE_ENABLED)
        }
        return drawableState
    }

    companion object {
        /**
         * Custom attribute that drawable selectors can match to style the enabled look.
         */
        private val STATE_ENABLED = intArrayOf(R.attr.state_enabled_internal)
    }
}
