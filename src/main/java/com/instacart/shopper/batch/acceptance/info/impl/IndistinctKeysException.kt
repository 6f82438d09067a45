/*
 * Throwable with a fixed message reporting duplicate keys in the 'batch info' screen.
 */
package com.instacart.shopper.batch.acceptance.info.impl

internal class IndistinctKeysException : Throwable("Duplicate keys were found in the 'batch info' screen.")
