// Stand-in for the scanning SDK's IdImageType: the images that an ID capture can pass to its result.
package com.belritra.datacapture.id.data

enum class IdImageType {
    FACE,
    CROPPED_DOCUMENT,
    FRAME,
}
