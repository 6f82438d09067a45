/*
 * Renders one MultiBatchProgress as a progress indicator. The batch rank picks an identifier icon,
 * and that icon's palette colors both the label text and the bar. The customer name fills the card
 * title.
 */
@file:JvmName("MultiBatchProgressKt")

package com.instacart.shopper.picking.bagstaging

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import com.instacart.design.compose.atoms.Keyline
import com.instacart.design.compose.atoms.text.LabelSpec
import com.instacart.design.compose.atoms.text.internal.ResourceTextWithFormatArgs
import com.instacart.design.compose.organisms.BagScanProgressIndicator
import com.instacart.shopper.ids.compose.identifiericons.getColors
import com.instacart.shopper.ids.compose.identifierIconsId
import com.instacart.shopper.picking.bagstaging.impl.R

@Composable
fun MultiBatchProgress(progress: MultiBatchProgress) {
  // The rank is mapped to an icon id once. That id feeds the label color, the bar color and the
  // icons, so all three stay matched.
  val identifierIconId = progress.batchRank.identifierIconsId()
  // Progress is passed as a lambda. The indicator reads progress.progress whenever it calls the
  // lambda, not once here.
  BagScanProgressIndicator(
    progress = { progress.progress },
    label = LabelSpec(
      ResourceTextWithFormatArgs(
        R.string.bag_staging_card_title_bag_prep,
        listOf(progress.customerName)
      ),
      identifierIconId.getColors().textColor
    ),
    color = identifierIconId.getColors().iconColor,
    modifier = Modifier.padding(horizontal = Keyline, vertical = 12.dp).clip(RoundedCornerShape(8.dp)),
    values = PaddingValues(0.dp),
    icons = identifierIconId
  )
}
