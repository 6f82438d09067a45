/*
 * Holds a shopper's name plus an optional avatar URL and description.
 */
package com.instacart.shopper.club.membership.models

data class ShopperData(val name: String, val avatarUrl: String?, val description: String?)
