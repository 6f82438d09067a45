// Stand-in for the scanning SDK's DataConsistencyCheck: the checks that a consistency result lists
// as passed, skipped or failed. Only the native verifier makes them, and no caller names one.
package com.belritra.datacapture.id.verification

enum class DataConsistencyCheck
