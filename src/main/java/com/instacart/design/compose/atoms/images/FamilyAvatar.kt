/*
 * Defines four text styles for avatars, each trimmed from a design-system TextStyleSpec, and
 * declares the FamilyAvatar composable, which takes a variant, modifier and RoundAvatarSize that
 * defaults to Large.
 */
package com.instacart.design.compose.atoms.images

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.instacart.design.compose.atoms.text.TextStyleSpec
import com.instacart.design.compose.atoms.text.trim

/**
 * The four styles step down from Large to ExtraSmall, and each one applies trim() to a different
 * base TextStyleSpec.
 */
val AvatarTextStyleLarge = TextStyleSpec.Headline.trim()

val AvatarTextStyleMedium = TextStyleSpec.Title.trim()

val AvatarTextStyleSmall = TextStyleSpec.Subtitle.trim()

val AvatarTextStyleExtraSmall = TextStyleSpec.AccentEmphasized.trim()

@Composable
fun FamilyAvatar(
    variant: FamilyAvatarVariant,
    modifier: Modifier = Modifier,
    size: RoundAvatarSize = RoundAvatarSize.Large
) {
    return
}
