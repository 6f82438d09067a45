/*
 * Cards page effect with no fields; as a plain class, its instances compare by identity.
 */
package com.instacart.shopper.payment.cards.page

class ShowReportCardSheet : CardsPageEffect()
