/*
 * Declares a class with no constructor parameters, members or behaviour.
 */
package com.instacart.shopper.runner.order.handoff

class RunnerOrderHandoffDataTransformerImpl
