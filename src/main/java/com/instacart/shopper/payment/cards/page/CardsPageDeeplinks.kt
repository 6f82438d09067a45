/*
 * Exposes a deep link entry that builds an explicit Intent for CardsPageActivity; the caller must
 * start it.
 */
package com.instacart.shopper.payment.cards.page

import android.content.Context
import android.content.Intent
import com.instacart.shopper.navigation.ShopperDeepLink

object CardsPageDeeplinks {

   /**
    * Opens the payment cards screen
    */
   @JvmStatic
   @ShopperDeepLink
   fun paymentCard(context: Context) = Intent(context, CardsPageActivity::class.java)
}
