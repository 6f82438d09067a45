/*
 * Builds the instruction-line view binding from an already inflated view. It checks four required
 * children in a fixed order and throws on the first one missing. It then wraps the root, which
 * must be a ConstraintLayout.
 */
package com.instacart.shopper.achievement.landing.screen

import android.view.View
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.instacart.design.view.DesignTextView
import com.instacart.shopper.achievement.landing.screen.impl.R
import com.instacart.shopper.achievement.landing.screen.impl.databinding.EpoxyAchievementInstructionLineBinding

/**
 * As a (View) -> binding function, this object can be passed wherever a binder lambda is expected.
 */
internal object AchievementInstructionLineBinder : (View) -> EpoxyAchievementInstructionLineBinding {
    override fun invoke(view: View): EpoxyAchievementInstructionLineBinding {
        val id = R.id.achievement_instruction_line_content
        // The lookup is used only as an existence check; the found view is discarded. A missing
        // child throws NullPointerException with the full resource name, for example the content
        // id, before the later ids are checked.
        if (ViewBindings.findChildViewById<DesignTextView>(view, id) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id)}")
        }
        val id1 = R.id.achievement_instruction_line_counter
        if (ViewBindings.findChildViewById<DesignTextView>(view, id1) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id1)}")
        }
        val id2 = R.id.achievement_instruction_line_title
        if (ViewBindings.findChildViewById<DesignTextView>(view, id2) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id2)}")
        }
        val id3 = R.id.locked_rewards_barrier
        if (ViewBindings.findChildViewById<Barrier>(view, id3) == null) {
            throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(id3)}")
        }
        // The cast throws ClassCastException if the root view is not a ConstraintLayout, even when
        // all four children are present.
        return EpoxyAchievementInstructionLineBinding(view as ConstraintLayout)
    }
}
