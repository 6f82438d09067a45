/*
 * Lists social-network drawables as an enum whose entries serve both as an IconSlot in Compose
 * layouts and as an IconResource that yields an Android Drawable. Content draws the entry through
 * SocialIcon, filling the parent Box with no content description. customize wraps the entry with a
 * ColorSpec tint and an optional description, and toDrawable converts the same resource id.
 */
package com.instacart.design.compose.atoms.icons

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.instacart.design.compose.R
import com.instacart.design.compose.atoms.IconSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.internal.TintedSocialIcon
import com.instacart.design.compose.atoms.icons.internal.idsInternalDrawableResToDrawable
import com.instacart.design.compose.atoms.text.TextSpec
import com.instacart.design.icon.IconResource

public enum class SocialIcons(
    @DrawableRes
    internal val resId: Int
) : IconSlot, IconResource {
    /**
     * Entry order sets each ordinal and the iteration order of the enum's values, so inserting an
     * entry in the middle shifts the ordinals of every entry after it.
     */
    Airbnb(R.drawable.cp_airbnb),
    AppStore(R.drawable.cp_app_store),
    Apple(R.drawable.cp_apple),
    Facebook(R.drawable.cp_facebook),
    Google(R.drawable.cp_google),
    Instacart(R.drawable.cp_instacart),
    Instagram(R.drawable.cp_instagram),
    LinkedIn(R.drawable.cp_linkedin),
    Pinterest(R.drawable.cp_pinterest),
    PlayStore(R.drawable.cp_play_store),
    Threads(R.drawable.cp_threads),
    TikTok(R.drawable.cp_tiktok),
    Twitter(R.drawable.cp_twitter),
    Youtube(R.drawable.cp_youtube);

    /**
     * The empty companion object gives extension functions a SocialIcons.Companion receiver to
     * attach to.
     */
    public companion object {}

    @Composable
    public override fun BoxScope.Content(tint: Color) {
        SocialIcon(
            icon = this@SocialIcons,
            size = IconSize.Unspecified,
            spec = null,
            modifier = Modifier.matchParentSize(),
            tint = tint,
        )
    }

    public fun customize(tint: ColorSpec, contentDescription: TextSpec? = null): IconSlot {
        return TintedSocialIcon(
            icon = this@SocialIcons,
            tint = tint,
            contentDescription = contentDescription
        )
    }

    @Deprecated("")
    override fun toDrawable(context: Context, sizeDp: Int?): Drawable {
        return idsInternalDrawableResToDrawable(context, resId, sizeDp)
    }
}
