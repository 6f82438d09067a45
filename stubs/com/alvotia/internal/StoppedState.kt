// Stands in for the device-signal SDK's StoppedState, one state of an SDK module.
package com.alvotia.internal

object StoppedState : SdkState()
