package com.instacart.shopper.ids.shopper.sheet.expanding

/**
 * Declares no members, so implementing it requires no methods.
 */
interface PullListener
