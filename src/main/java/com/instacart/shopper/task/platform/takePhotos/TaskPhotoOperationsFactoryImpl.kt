/*
 * Holds the task action id, image configuration and task actions repository from named injections;
 * it declares no methods of its own.
 */
package com.instacart.shopper.task.platform.takePhotos

import com.instacart.shopper.task.platform.ImageConfiguration
import com.instacart.shopper.task.platform.TaskActionsRepoImpl

import javax.inject.Named

class TaskPhotoOperationsFactoryImpl(
    @Named("task_action_id") internal val taskActionId: Long,
    @Named("image_config") internal val imageConfig: ImageConfiguration,
    internal val taskActionsRepo: TaskActionsRepoImpl
)
