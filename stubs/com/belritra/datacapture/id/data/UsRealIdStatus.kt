// Stand-in for the scanning SDK's UsRealIdStatus: whether a US document carries the REAL ID mark.
package com.belritra.datacapture.id.data

enum class UsRealIdStatus {
    REAL_ID_COMPLIANT,
    NOT_REAL_ID_COMPLIANT,
    NOT_AVAILABLE,
}
