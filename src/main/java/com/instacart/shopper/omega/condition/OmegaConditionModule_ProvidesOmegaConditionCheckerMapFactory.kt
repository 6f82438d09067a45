/*
 * Dagger factory that supplies the condition-checker map by calling
 * OmegaConditionModule.providesOmegaConditionCheckerMap. checkNotNullFromProvides fails if that
 * provider returns null. Each get() calls the module method again, and nothing is cached here.
 */
package com.instacart.shopper.omega.condition

import com.instacart.shopper.omega.condition.OmegaCondition.Name
import dagger.internal.Factory
import dagger.internal.Preconditions

class OmegaConditionModule_ProvidesOmegaConditionCheckerMapFactory : Factory<Map<Name, OmegaConditionChecker>> {
  override fun get(): Map<Name, OmegaConditionChecker> = providesOmegaConditionCheckerMap()

  companion object {
    @JvmStatic
    fun create(): OmegaConditionModule_ProvidesOmegaConditionCheckerMapFactory =
        OmegaConditionModule_ProvidesOmegaConditionCheckerMapFactory()

    @JvmStatic
    fun providesOmegaConditionCheckerMap(): Map<Name, OmegaConditionChecker> = Preconditions.checkNotNullFromProvides(OmegaConditionModule.providesOmegaConditionCheckerMap())
  }
}
