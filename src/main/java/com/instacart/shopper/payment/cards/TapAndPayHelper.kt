package com.instacart.shopper.payment.cards

/**
 * Declares no members, so it serves only as a type.
 */
interface TapAndPayHelper
