/*
 * Supplies the component factory that the activity's inject uses to build its dependencies.
 */
package com.instacart.shopper.runner.order.handoff

interface RunnerOrderHandoffComponentParent {
    fun runnerOrderHandoffComponentFactory(): RunnerOrderHandoffComponent.Factory
}
