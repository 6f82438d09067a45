/*
 * Content slot that draws a store logo loaded from a network URL.
 */
package com.instacart.shopper.reimbursement.create.edit.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.images.StoreLogoImage
import com.instacart.design.compose.atoms.placeholders.spec.StorePlaceholderSpec
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

data class ReimbursementStoreNetworkImageSpec(
  val logoUrl: String
) : ContentSlot {

  @Composable
  override fun BoxScope.Content() {
    // The URL is also turned into the image's text spec, and two separate placeholder specs fill
    // the remaining arguments; because padding comes before size, the 40dp logo sits inside a 4dp
    // inset, taking 48dp overall.
    StoreLogoImage(
      image = NetworkImage(
        logoUrl,
        logoUrl.toTextSpec(),
        StorePlaceholderSpec(),
        StorePlaceholderSpec()
      ),
      modifier = Modifier
        .padding(4.dp)
        .size(40.dp)
    )
  }
}
