/*
 * Declares the Dagger subcomponent that injects the activity; a parent supplies its factory, which
 * takes the service module and binds the activity instance.
 */
package com.instacart.shopper.compliance.max.delivery.distance

import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [ComplianceMaxDeliveryDistanceServiceModule::class])
interface ComplianceMaxDeliveryDistanceComponent {

  fun inject(activity: ComplianceMaxDeliveryDistanceActivity)

  @Subcomponent.Factory
  interface Factory {
    fun create(
      serviceModule: ComplianceMaxDeliveryDistanceServiceModule,
      @BindsInstance activity: ComplianceMaxDeliveryDistanceActivity
    ): ComplianceMaxDeliveryDistanceComponent
  }

  /**
   * A fun interface, so a parent can provide the factory through a lambda.
   */
  fun interface Parent {
    fun complianceMaxDeliveryDistanceComponentFactory(): ComplianceMaxDeliveryDistanceComponent.Factory
  }
}
