// Stands in for the device-signal SDK's InitializedState, one state of an SDK module.
package com.alvotia.internal

object InitializedState : SdkState()
