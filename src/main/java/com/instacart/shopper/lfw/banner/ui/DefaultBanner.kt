/*
 * Draws a rounded banner row in Compose from a DefaultBannerSpec: an optional leading icon, a
 * title and subtitle column, and an optional trailing icon. DefaultBannerInternal builds one
 * Modifier chain step by step, then lays out BannerIcon, TextContent and BannerIcon in a Row.
 * BannerIcon draws either a plain icon or a URL icon with a small tag over its corner. Spec colors
 * pass through animatedValue, so color changes fade over 500 ms.
 */
package com.instacart.shopper.lfw.banner.ui

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.IconBox
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.placeholders.spec.ItemPlaceholderSpec
import com.instacart.design.compose.atoms.text.Text
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

/**
 * Also sets the tagged icon's box: 32 + 8 gives a 40dp square.
 */
val UrlIconSize = 32.dp
/**
 * Shared by the border, background and clip so all three follow the same corners.
 */
val Shape = RoundedCornerShape(12.dp)

@Composable
fun DefaultBannerInternal(spec: DefaultBannerSpec, modifier: Modifier = Modifier) {
    var boxModifier = modifier.fillMaxWidth()
    spec.border?.let {
        // The animated width and color live only while border is non-null, so a border that first
        // appears is drawn at its target at once rather than growing in.
        val width by animateDpAsState(it.width, animationSpec = tween(durationMillis = 500))
        val color = animatedValue(it.color)
        boxModifier = boxModifier.then(Modifier.border(width = width, color = color, shape = Shape))
    }

    spec.background?.let {
        val color = animatedValue(it)
        boxModifier = boxModifier.then(Modifier.background(color = color, shape = Shape))
    }

    // Clipping before clickable keeps the press indication inside the rounded corners.
    boxModifier = boxModifier.clip(Shape)

    spec.onClick?.let { onClick ->
        boxModifier = boxModifier.then(Modifier.clickable(onClick = onClick))
    }

    // Padding comes after clickable, so the padded edge also takes clicks.
    boxModifier = boxModifier.padding(horizontal = 12.dp, vertical = 8.dp)

    Row(
        modifier = boxModifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        BannerIcon(spec.leadingIcon)
        // Weight lets the text fill the width left by the icons, which pushes the trailing icon to
        // the end.
        TextContent(spec = spec, modifier = Modifier.weight(1f))
        BannerIcon(spec.trailingIcon)
    }
}

@Composable
fun BannerIcon(icon: BannerIcon?) {
    // Only a UrlIcon can carry a tag; any other icon, or a UrlIcon without one, is drawn plain.
    val urlIcon = icon as? BannerIcon.UrlIcon
    val tag = urlIcon?.iconTag
    when {
        icon == null -> {}
        tag == null -> {
            // Fully qualified so the call goes to this file's Icon composable.
            com.instacart.shopper.lfw.banner.ui.Icon(icon)
        }

        else -> {
            // Extra room so the tag can overlap the icon's corner
            Box(
                modifier = Modifier.size(UrlIconSize + 8.dp),
                contentAlignment = Alignment.BottomStart
            ) {
                com.instacart.shopper.lfw.banner.ui.Icon(icon)
                IconTag(tag)
            }
        }
    }
}

@Composable
fun Icon(icon: BannerIcon) {
    // Only the Icon and UrlIcon cases draw anything; any other subtype draws nothing.
    when (icon) {
        is BannerIcon.Icon -> {
            IconBox(
                icon = icon.icon,
                modifier = Modifier.size(24.dp),
                color = animatedValue(icon.color)
            )
        }

        is BannerIcon.UrlIcon -> {
            ContentBox(
                content = NetworkImage(
                    url = icon.url,
                    placeholderSpec = ItemPlaceholderSpec(cornerRadius = 20.dp),
                ),
                modifier = Modifier.size(UrlIconSize)
            )
        }

        else -> {}
    }
}

@Composable
fun IconTag(tag: BannerIcon.UrlIcon.IconTag) {
    // Inside the 40dp BottomStart box, the 16dp bottom padding and 16dp spacer put the 24dp tag at
    // x 16 to 40 and y 0 to 24, over the top-right of the icon, which sits at y 8 to 40.
    Row(
        modifier = Modifier.padding(bottom = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        Spacer(modifier = Modifier.width(16.dp))
        // The grayscale circle, 1dp inset, then the tag color circle leave a 1dp ring around the
        // tag.
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(color = ColorSpec.SystemGrayscale00.value(), shape = CircleShape)
                .padding(1.dp)
                .background(color = tag.background.value(), shape = CircleShape),
            contentAlignment = Alignment.Center
        ) {
            IconBox(
                icon = tag.icon,
                modifier = Modifier.size(16.dp),
                color = animatedValue(tag.color)
            )
        }
    }
}

@Composable
fun TextContent(spec: DefaultBannerSpec, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            spec.title,
            style = TextStyleSpec.BodyEmphasized,
            color = spec.titleColor?.let { animatedValue(it) } ?: Color.Unspecified
        )
        spec.subtitle?.let { subtitle ->
            Text(
                subtitle,
                style = TextStyleSpec.AccentRegular,
                color = spec.subtitleColor?.let { animatedValue(it) } ?: Color.Unspecified
            )
        }
    }
}

@Composable
fun animatedValue(spec: ColorSpec): Color {
    // On first composition this returns the spec color directly; later changes tween to the new
    // color over 500 ms.
    return animateColorAsState(
        spec.value(),
        animationSpec = tween(durationMillis = 500)
    ).value
}
