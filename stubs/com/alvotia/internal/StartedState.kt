// Stands in for the device-signal SDK's StartedState, one state of an SDK module.
package com.alvotia.internal

object StartedState : SdkState()
