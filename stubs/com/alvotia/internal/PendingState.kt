// Stands in for the device-signal SDK's PendingState, one state of an SDK module.
package com.alvotia.internal

object PendingState : SdkState()
