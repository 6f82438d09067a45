// Stands in for the device-signal SDK's RunningSdk, one state of an SDK module.
package com.alvotia.internal

object RunningSdk : SdkState()
