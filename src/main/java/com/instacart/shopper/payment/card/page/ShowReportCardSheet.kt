/*
 * Payload-free card-page effect; a plain class, so instances compare by identity.
 */
package com.instacart.shopper.payment.card.page

class ShowReportCardSheet : CardPageEffect()
