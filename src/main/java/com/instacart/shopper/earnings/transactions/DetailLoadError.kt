/*
 * Exception raised with the id and status of a transaction whose expected detail items are empty
 * or missing.
 */
package com.instacart.shopper.earnings.transactions

import com.instacart.shopper.earnings.transactions.model.Status

internal class DetailLoadError(val id: Long, val status: Status) : IllegalArgumentException("Expected RLS items are empty or missing!")
