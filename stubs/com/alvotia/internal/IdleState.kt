// Stands in for the device-signal SDK's IdleState, one state of an SDK module.
package com.alvotia.internal

object IdleState : SdkState()
