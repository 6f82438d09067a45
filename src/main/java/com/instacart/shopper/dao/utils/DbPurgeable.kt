/*
 * Contract that lets DbPurgeApiImpl ask each store to purge by a cutoff date.
 */
package com.instacart.shopper.dao.utils

import java.util.Date

interface DbPurgeable {

    fun purge(date: Date)
}
