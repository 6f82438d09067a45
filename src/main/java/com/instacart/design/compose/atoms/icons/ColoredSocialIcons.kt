/*
 * Lists the full-color social brand icons as drawable resources that can fill an icon slot. Each
 * entry draws itself through SocialIcon, stretched to the slot's box. customize wraps an entry
 * with a content description for callers that need one.
 */
package com.instacart.design.compose.atoms.icons

import android.annotation.SuppressLint
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.icons.internal.ColoredSocialIconWithContentDescription
import com.instacart.design.compose.atoms.text.TextSpec

@SuppressLint("NonConstantResourceId")
enum class ColoredSocialIcons(@DrawableRes internal val resId : Int) : IconSlot {
    Facebook(R.drawable.cp_facebook_color),
    FacebookDefault(R.drawable.cp_facebook_color_default),
    Google(R.drawable.cp_google_color),
    GrubhubPlus(R.drawable.cp_grubhub_plus),
    Instacart(R.drawable.cp_instacart_color);

    @Composable
    override fun BoxScope.Content(color: Color) {
        SocialIcon(
                icon = this@ColoredSocialIcons, 
                size = IconSize.Unspecified,
                spec = null,
                modifier = Modifier.matchParentSize(),
        )
    }

    fun customize(contentDescription: TextSpec): IconSlot {
        return ColoredSocialIconWithContentDescription(icon = this, contentDescription = contentDescription)
    }

    companion object
}
