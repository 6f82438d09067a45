// Stand-in for the scanning SDK's FrameSource (a camera): it records the state it is switched to; no
// frames come from it.
package com.belritra.datacapture.core.source

interface FrameSource {
    val currentState: FrameSourceState

    fun switchToDesiredState(state: FrameSourceState)
}
