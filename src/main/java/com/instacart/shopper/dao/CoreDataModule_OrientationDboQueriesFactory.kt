/*
 * Supplies the database's orientation queries to Dagger; each get call fetches the database from
 * its provider and passes it to the static method, which rejects null.
 */
package com.instacart.shopper.dao

import com.instacart.shopper.dao.impl.OrientationDboQueriesImpl
import com.instacart.shopper.data.OrientationDboQueries

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider

class CoreDataModule_OrientationDboQueriesFactory(
  private val db: Provider<ISSqlDelightDb>
) : Factory<OrientationDboQueries> {
  override fun get(): OrientationDboQueries = Companion.orientationDboQueries(db.get())

  companion object {
    @JvmStatic
    fun orientationDboQueries(db: ISSqlDelightDb): OrientationDboQueries {
      val orientationDboQueries: OrientationDboQueriesImpl = db.orientationDboQueries
      // Fails with this message rather than handing null to injected code.
      Preconditions.checkNotNull(orientationDboQueries, "Cannot return null from a non-@Nullable @Provides method")
      return orientationDboQueries
    }
  }
}
