/*
 * Wraps the shared image and family avatar atoms for use in rows, fixing both at the small round
 * avatar size so row avatars stay consistent.
 */
package com.instacart.design.compose.molecules.rows.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.instacart.design.compose.atoms.images.FamilyAvatar
import com.instacart.design.compose.atoms.images.FamilyAvatarVariant
import com.instacart.design.compose.atoms.images.ImageAvatar
import com.instacart.design.compose.atoms.images.RoundAvatarSize
import com.instacart.design.compose.molecules.rows.specs.RowImageAvatarSpec

@Composable
internal fun RowImageAvatar(option: RowImageAvatarSpec, modifier: Modifier) {
    ImageAvatar(
        modifier = modifier,
        image = option.image,
        size = RoundAvatarSize.Small,
    )
}

/**
 * Unlike RowImageAvatar, this takes the variant directly rather than a spec, and neither avatar
 * function takes an enabled flag.
 */
@Composable
internal fun RowFamilyAvatar(variant: FamilyAvatarVariant, modifier: Modifier) {
    FamilyAvatar(
        variant = variant,
        modifier = modifier,
        size = RoundAvatarSize.Small
    )
}
