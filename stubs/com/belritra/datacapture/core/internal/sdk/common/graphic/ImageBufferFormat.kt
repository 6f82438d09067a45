// Stand-in for the scanning SDK's image buffer formats: one ARGB plane, or YUV planes from a camera.
package com.belritra.datacapture.core.internal.sdk.common.graphic

enum class ImageBufferFormat {
    ARGB,
    YUV,
}
