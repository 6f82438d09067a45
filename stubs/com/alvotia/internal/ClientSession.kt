// Stands in for the device-signal SDK's ClientSession: the delivered result of a request with its
// flags and the checker of its config.
package com.alvotia.internal

class ClientSession(val data: Any, val flags: RequestFlags, val checker: CallbackChecker)
