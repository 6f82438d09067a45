// Stand-in for the scanning SDK's VideoResolution values.
package com.belritra.datacapture.core.source

enum class VideoResolution {
    AUTO,
    HD,
    FULL_HD,
    UHD4K
}
