// Stand-in for the scanning SDK's AamvaBarcodeVerificationStatus: the outcome of a barcode
// verification. Only the native verifier makes one, and no caller names one.
package com.belritra.datacapture.id.verification.aamvabarcode

enum class AamvaBarcodeVerificationStatus
