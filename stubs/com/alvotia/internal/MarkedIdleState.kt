// Stands in for the device-signal SDK's MarkedIdleState, one state of an SDK module.
package com.alvotia.internal

object MarkedIdleState : SdkState()
