/*
 * Holds the Android Resources passed in for cards page content translation.
 */
package com.instacart.shopper.payment.cards.page

import android.content.res.Resources

class CardsPageContentTranslator(val resources: Resources) {

}
