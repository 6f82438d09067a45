// Stand-in for the scanning SDK's IdAnonymizationMode: what an ID capture blanks out of its result.
package com.belritra.datacapture.id.data

enum class IdAnonymizationMode {
    NONE,
    FIELDS_ONLY,
    IMAGES_ONLY,
    FIELDS_AND_IMAGES,
}
