// Stands in for the device-signal SDK's ClearedState, one state of an SDK module.
package com.alvotia.internal

object ClearedState : SdkState()
