/*
 * Compose content slot that draws a card avatar image, sized from dimension resources, with the
 * drawable chosen by card type.
 */
package com.instacart.shopper.payment.cards.page

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.instacart.design.compose.atoms.ContentBox
import com.instacart.design.compose.atoms.ContentSlot
import com.instacart.shopper.ids.shopper.image.ResourceImage
import com.instacart.shopper.payment.cards.R
import instacart.fulfillment.public_apis.payment_cards.v1.CardType

data class CardImage(val cardType: CardType) : ContentSlot {
   @Composable
   override fun BoxScope.Content() {

      // Width and height come from separate dimension resources, so the avatar need not be square.
      val modifier = Modifier.size(
         dimensionResource(id = R.dimen.ic_card_avatar_width),
         dimensionResource(id = R.dimen.ic_card_avatar_height)
      )

      // Only digital Marqeta cards get the generic card drawable, taken from the page.impl R
      // class; every other card type, including any added later, shows the physical card logo.
      when(cardType) {
         CardType.CARD_TYPE_DIGITAL_MARQETA -> ContentBox(ResourceImage(
            com.instacart.shopper.payment.cards.page.impl.R.drawable.ic_payment_card_generic), modifier)
         else -> ContentBox(ResourceImage(R.drawable.ic_physical_card_logo), modifier)
      }
   }
}
