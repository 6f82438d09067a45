/*
 * Draws a product thumbnail for checkout item verification, loading the image from imageUrl and
 * describing it with the item name and subtitle. For a recalled item, a remove icon is drawn after
 * the image, so it sits over the image's top-left corner.
 */
package com.instacart.shopper.checkout.verify.items

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.design.compose.atoms.colors.ColorSpec
import com.instacart.design.compose.atoms.icons.Icon
import com.instacart.design.compose.atoms.icons.Icons
import com.instacart.design.compose.atoms.text.toTextSpec
import com.instacart.shopper.ids.shopper.image.NetworkImage

@Suppress("FunctionName")
data class CheckoutVerifyItemImage(
  val imageUrl: String,
  val itemName: String,
  val itemSubtitle: String,
  val isRecalledItem: Boolean,
) : ContentSlot {
  @Composable
  override fun BoxScope.Content() {
    // Padding comes before size, so the 10dp inset lies outside the 120dp image area and the slot
    // takes 140dp on each side.
    Box(
      modifier = Modifier
        .padding(10.dp)
        .size(120.dp),
      contentAlignment = Alignment.TopStart
    ) {
      with(
        NetworkImage(
          url = imageUrl,
          contentDescription = (itemName + " " + itemSubtitle).toTextSpec(),
        )
      ) {
        Content()
      }
      if (isRecalledItem) {
        Icon(
          icon = Icons.Remove,
          contentDescription = "Remove".toTextSpec(),
          modifier = Modifier
            .size(20.dp)
            .offset(x = (-10).dp, y = (-10).dp),
          tint = ColorSpec.SystemDetrimentalRegular.value()
        )
      }
    }
  }
}
