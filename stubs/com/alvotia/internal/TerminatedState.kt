// Stands in for the device-signal SDK's TerminatedState, one state of an SDK module.
package com.alvotia.internal

object TerminatedState : SdkState()
