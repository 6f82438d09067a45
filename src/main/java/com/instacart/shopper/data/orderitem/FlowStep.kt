/*
 * Common base type for the step lists that FlowType.steps returns.
 */
package com.instacart.shopper.data.orderitem

sealed class FlowStep
