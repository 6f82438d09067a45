// Stands in for the device-signal SDK's CreatedState, one state of an SDK module.
package com.alvotia.internal

object CreatedState : SdkState()
