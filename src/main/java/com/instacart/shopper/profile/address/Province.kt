/*
 * A province's name and code, both defaulting to empty strings.
 */
package com.instacart.shopper.profile.address

data class Province(val name: String = "", val code: String = "")
