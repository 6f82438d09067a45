/*
 * Wraps a single Long as a data class, giving value-based equality.
 */
package com.instacart.shopper.reimbursement.edit.requested.amount.currency

data class CurrencyValue(val longValue: Long)
