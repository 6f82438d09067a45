/*
 * Creates a new SQLDelight driver over "location.db" with the generated schema and the application
 * context, wrapped in LocationDatabaseImpl, on every call.
 */
package com.instacart.shopper.location

import androidx.appcompat.view.ContextThemeWrapper
import com.instacart.shopper.location.impl.LocationDatabaseImpl
import com.squareup.sqldelight.android.AndroidSqliteDriver

object LocationModule_ProvideLocationDatabaseFactory {

  @JvmStatic
  fun provideLocationDatabase(context: ContextThemeWrapper): LocationDatabase {
    return LocationDatabaseImpl(
      AndroidSqliteDriver(
        schema = LocationDatabaseImpl.Schema,
        context = context.applicationContext,
        name = "location.db",
      ),
    )
  }
}
