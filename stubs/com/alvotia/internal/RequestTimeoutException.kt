// Stands in for the device-signal SDK's RequestTimeoutException: a request that got no answer in
// time.
package com.alvotia.internal

class RequestTimeoutException(val request: String) :
    DataException("Data Exception: request timed out for $request")
