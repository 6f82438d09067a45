/*
 * Derives the string key identifying a TaggableFlow host activity.
 */
package com.instacart.shopper.app.quality

/**
 * Flows with ids "a" and "b" give "a-b".
 */
fun TaggableFlow.hostActivityKey(): String =
  contentAppFlows().joinToString("-") { it.appFlowId() }
