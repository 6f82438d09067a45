// Stands in for the device-signal SDK's InitialState, one state of an SDK module.
package com.alvotia.internal

object InitialState : SdkState()
