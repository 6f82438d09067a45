package com.instacart.shopper.picking.ui.components

import com.instacart.design.compose.atoms.text.internal.ResourceText
import com.instacart.design.compose.organisms.specs.SheetSpec
import com.instacart.shopper.ids.compose.sheet.SheetDelegate
import com.instacart.shopper.ids.compose.sheet.toSheetDelegate
import com.instacart.shopper.ids.shopper.R
import com.instacart.shopper.ids.shopper.image.ResourceImage

/**
 * Creates the rating protection information sheet delegate.
 */
internal fun ratingProtectionSheetDelegate(
  onLearnMoreClick: () -> Unit,
): SheetDelegate = SheetSpec.StandardSheet.InformationSheet(
  title = ResourceText(R.string.rating_protection_title),
  description = ResourceText(R.string.rating_protection_description),
  image = ResourceImage(R.drawable.rating_protection_illustration),
  button = SheetSpec.StandardSheet.InformationSheet.InformationButton(
    SheetSpec.Button(
      text = ResourceText(com.instacart.shopper.core.utils.android.R.string.got_it),
      loading = false,
      onClick = onLearnMoreClick,
    )
  ),
  onDismiss = {}
).toSheetDelegate()
