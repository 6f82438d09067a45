/*
 * Cards page event with no fields; as a plain class, its instances compare by identity.
 */
package com.instacart.shopper.payment.cards.page

class GoBack : CardsPageEvent()
