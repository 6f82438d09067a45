/*
 * Builds an information bottom sheet from the sourced-image string resources: a title, a subtitle,
 * a full-width illustration and one primary button that runs the caller's callback. The
 * design-system sheet spec is converted to a SheetDelegate, which is what the caller receives.
 */
@file:JvmName("SourcedImagesModalSheetsKt")

package com.instacart.shopper.picking.utils

import androidx.compose.ui.layout.ContentScale
import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.molecules.specs.buttons.ButtonType
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.ids.shopper.spot_illustration.SpotIllustrations

/**
 * The artwork reuses the refer-a-friend hero illustration, scaled to fill the sheet's width, and
 * onClick is the button's only action.
 */
fun createSourcedImagesBottomSheet(onClick: () -> Unit): SheetDelegate = SheetSpec.StandardSheet.InformationSheet(
    title = ResourceText(R.string.sourced_image_sheet_title),
    description = ResourceText(R.string.sourced_image_sheet_subtitle),
    artwork = ResourceImage(SpotIllustrations.REFER_A_FRIEND_HERO.resourceId, contentDescription = null, contentScale = ContentScale.FillWidth),
    primaryButton = SheetSpec.StandardSheet.InformationSheet.InformationButton(
        SheetSpec.Button(ResourceText(R.string.sourced_image_sheet_button_text), onClick, false),
        ButtonType.Primary,
    ),
).toSheetDelegate()
