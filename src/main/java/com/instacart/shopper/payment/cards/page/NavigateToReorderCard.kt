/*
 * Cards page effect with no fields; each instance is distinct, since equality is by identity.
 */
package com.instacart.shopper.payment.cards.page

class NavigateToReorderCard : CardsPageEffect()
