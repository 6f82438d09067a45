/*
 * Supplies an Image that turns an instruction's iconText into a generated identifier icon and sets
 * it on the given ImageView.
 */
package com.instacart.shopper.achievement_program_details.ui

import android.widget.ImageView

import androidx.core.content.ContextCompat

import com.instacart.design.R
import com.instacart.design.atoms.Image
import com.instacart.design.icon.IconUtils
import com.instacart.shopper.achievement.api.data.AchievementProgramDetailsScreenResponse

class InstructionImage(val instruction: AchievementProgramDetailsScreenResponse.InstructionSection.InstructionItem) : Image {
    override fun apply(view: ImageView) {
        // The drawable is rebuilt on every apply call, with both colors looked up through the
        // target view's context.
        val icon = IconUtils.createIdentifierIconDrawable(
            view.context,
            instruction.iconText,
            ContextCompat.getColor(view.context, R.color.ds_system_grayscale_80),
            ContextCompat.getColor(view.context, R.color.ds_content_white)
        )
        view.setImageDrawable(icon)
    }
}
