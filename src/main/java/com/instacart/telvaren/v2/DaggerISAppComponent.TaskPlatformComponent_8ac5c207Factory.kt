package com.instacart.telvaren.v2

import com.instacart.shopper.omega.transitioner.OmegaStateTransitionerModule
import com.instacart.shopper.task.platform.ImageConfiguration
import com.instacart.shopper.task.platform.TaskStepBehaviorType

public class `DaggerISAppComponent$TaskPlatformComponent_8ac5c207Factory`(
  @JvmField public val
      iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`
) {
  // The step behaviour is always Info.
  public fun create(
    taskPlatformModule: OmegaStateTransitionerModule,
    deliveryId: Long,
    customerId: Long,
    pickItemId: Long,
    taskId: Long,
    taskName: String,
    batchNumber: Long?,
    imageConfig: ImageConfiguration
  ): `DaggerISAppComponent$TaskPlatformComponent_8ac5c207Impl` {
    val type = TaskStepBehaviorType.Info
    // Only batchNumber may be null. The Info type goes after batchNumber, matching the order of
    // the Impl constructor.
    return `DaggerISAppComponent$TaskPlatformComponent_8ac5c207Impl`(iSAppComponentImpl, taskPlatformModule, deliveryId,
        customerId, pickItemId, taskId, taskName, batchNumber, type, imageConfig)
  }
}
