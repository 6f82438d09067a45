/*
 * Bundles a SqlDriver with a Moshi instance so both travel together.
 */
package com.instacart.shopper.dao

import com.squareup.moshi.Moshi
import com.squareup.sqldelight.db.SqlDriver

class ISSqlDelightDbFactory(val driver: SqlDriver, val moshi: Moshi)
