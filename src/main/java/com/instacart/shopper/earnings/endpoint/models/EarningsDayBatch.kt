package com.instacart.shopper.earnings.endpoint.models

/**
 * Declares no members; it only gives a shared type to refer to.
 */
interface EarningsDayBatch
