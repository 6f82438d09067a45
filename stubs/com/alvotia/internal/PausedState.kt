// Stands in for the device-signal SDK's PausedState, one state of an SDK module.
package com.alvotia.internal

object PausedState : SdkState()
