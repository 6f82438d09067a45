/*
 * Wraps a map from event properties to values of any type, compared by content.
 */
package com.instacart.shopper.diagnostic.tool

data class DeviceStatusCheckProp(val props: Map<EventProperty, *>)
