// Stands in for the device-signal SDK's RunningState, one state of an SDK module.
package com.alvotia.internal

object RunningState : SdkState()
