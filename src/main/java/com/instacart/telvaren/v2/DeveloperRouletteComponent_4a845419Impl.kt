package com.instacart.telvaren.v2

import com.instacart.shopper.internaltools.developer.roulette.models.DeveloperRouletteEvent
import com.instacart.shopper.internaltools.developer.roulette.ui.DeveloperRouletteVM
import com.instacart.shopper.internaltools.developer.roulette.usecases.DeveloperRouletteTransformer
import dagger.internal.Provider

/**
 * factoryProvider starts null. It must be assigned before get() runs with id 0, or the !! throws
 * NullPointerException.
 */
public class `DaggerISAppComponent$DeveloperRouletteComponent_4a845419Impl` {
  @JvmField
  public var factoryProvider: Provider<DeveloperRouletteTransformer.Factory>? = null

  public class SwitchingProvider<T>(
    @JvmField public val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    @JvmField public val developerRouletteComponent_4a845419Impl: `DaggerISAppComponent$DeveloperRouletteComponent_4a845419Impl`,
    @JvmField public val id: Int,
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
      0 -> DeveloperRouletteVM(developerRouletteOverrides =
          iSAppComponentImpl.developerRouletteOverridesImplProvider.get(), transformerFactory =
          developerRouletteComponent_4a845419Impl.factoryProvider!!.get()) as T
      // Id 1 returns a stateless factory. Each create() wraps the given outputHandler in a new
      // DeveloperRouletteTransformer.
      1 -> object : DeveloperRouletteTransformer.Factory {
        public override fun create(`outputHandler`: (DeveloperRouletteEvent) -> Unit):
            DeveloperRouletteTransformer = DeveloperRouletteTransformer(outputHandler = outputHandler)
      } as T
      else -> throw AssertionError(id)
    }
  }
}
