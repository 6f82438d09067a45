/*
 * Lists privacy drawables as an enum whose entries each hold a drawable resource id and act as an
 * IconSlot that renders itself through PrivacyIcon.
 */
package com.instacart.design.compose.atoms.icons

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.IconSlot

public enum class PrivacyIcons(
    @DrawableRes
    internal val resId: Int
) : IconSlot {
    CCPAOptOut(R.drawable.cp_ccpa_opt_out);

    @Composable
    public override fun BoxScope.Content(tint: Color) {
        // The tint passed to Content is ignored here, because PrivacyIcon takes no color and the
        // drawable keeps its own colors.
        PrivacyIcon(
            icon = this@PrivacyIcons,
            size = IconSize.Unspecified,
            modifier = Modifier.matchParentSize()
        )
    }
}
