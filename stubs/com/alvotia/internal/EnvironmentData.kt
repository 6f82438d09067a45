// Stands in for the device-signal SDK's EnvironmentData: the environment variables the collector
// kept, or null when the environment couldn't be read.
package com.alvotia.internal

data class EnvironmentData(val variables: Map<*, *>?)
