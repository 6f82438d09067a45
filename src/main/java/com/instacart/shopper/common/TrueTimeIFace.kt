/*
 * Supplies the current Date; only now declares IllegalStateException.
 */
package com.instacart.shopper.common

import java.util.Date

interface TrueTimeIFace  {
    @Throws(IllegalStateException::class)
    fun now(): Date
    fun safeNow(): Date
}
