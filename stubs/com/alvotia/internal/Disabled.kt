// Stands in for the device-signal SDK's Disabled, one state of an SDK module.
package com.alvotia.internal

object Disabled : SdkState()
