/*
 * Payload-free card-page effect; as a plain class, each instance equals only itself.
 */
package com.instacart.shopper.payment.card.page

class OpenHelpCenterEffect : CardPageEffect()
