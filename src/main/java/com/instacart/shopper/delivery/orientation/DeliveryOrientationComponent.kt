/*
 * Dagger subcomponent created through Parent's factory; it binds the calling activity and a batch
 * ID, qualified by the name "batchId", into the graph that injects DeliveryOrientationActivity.
 */
package com.instacart.shopper.delivery.orientation

import androidx.activity.ComponentActivity
import dagger.BindsInstance
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent
interface DeliveryOrientationComponent {
  interface Parent {
    fun deliveryOrientationComponentFactory(): DeliveryOrientationComponent.Factory
  }

  @Subcomponent.Factory
  fun interface Factory {
    fun deliveryOrientationComponent(
      @BindsInstance activity: ComponentActivity,
      @BindsInstance @Named("batchId") batchId: Long
    ): DeliveryOrientationComponent
  }

  fun inject(activity: DeliveryOrientationActivity)
}
