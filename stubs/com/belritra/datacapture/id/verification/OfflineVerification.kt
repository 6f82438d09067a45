// Stand-in for the scanning SDK's switch to its offline ID verification models, which this build
// doesn't ship: there is nothing to enable.
@file:JvmName("OfflineVerification")

package com.belritra.datacapture.id.verification

internal fun tryEnableOfflineVerification() {
}
