// Stand-in for the scanning SDK's FrameSourceState values.
package com.belritra.datacapture.core.source

enum class FrameSourceState {
    OFF,
    ON,
    STARTING,
    STOPPING,
    STANDBY,
    BOOTING_UP,
    WAKING_UP,
    GOING_TO_SLEEP,
    SHUTTING_DOWN
}
