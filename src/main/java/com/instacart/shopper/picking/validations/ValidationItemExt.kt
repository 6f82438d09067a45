/*
 * Treats a missing ValidationItem, or a special request, as unlisted.
 */
package com.instacart.shopper.picking.validations

val ValidationItem?.isUnlisted
    get() = this == null || isSpecialRequest
