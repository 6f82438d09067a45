/*
 * Payload-free card-page event; a plain class, so instances compare by identity.
 */
package com.instacart.shopper.payment.card.page

class ConfirmDeactivateCard : CardPageEvent()
