/*
 * Lets a parent component hand out the factory that builds the task-platform component.
 */
package com.instacart.shopper.task.platform

import com.instacart.telvaren.v2.DaggerISAppComponent

interface TaskPlatformComponent {

  interface Parent {
    fun taskPlatformComponent(): DaggerISAppComponent.TaskPlatformComponent_8ac5c207Factory
  }
}
