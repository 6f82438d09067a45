/*
 * Holds one warehouse's name and the list of its return-code entries.
 */
package com.instacart.shopper.returns.code.intro

import com.instacart.shopper.returns.code.details.ReturnsCodeDetailsImmutable

data class ReturnsCodeData(val warehouseName: String, val returnsCodeDetails: ArrayList<ReturnsCodeDetailsImmutable>)
