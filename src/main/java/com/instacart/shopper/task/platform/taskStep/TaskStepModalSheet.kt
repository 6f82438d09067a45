/*
 * Wraps the event consumer that sheet actions send their events into.
 */
package com.instacart.shopper.task.platform.taskStep

class TaskStepModalSheet(val events: TaskStepEventConsumer) {
  interface Factory {
    fun create(events: TaskStepEventConsumer): TaskStepModalSheet
  }
}
