// Stands in for the device-signal SDK's ResetState, one state of an SDK module.
package com.alvotia.internal

object ResetState : SdkState()
