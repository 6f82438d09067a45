// Stand-in for the device-signal SDK's request token result: the token, if one was made, and the
// status of the request.
package com.alvotia

class RequestTokenWithStatus(val token: String?, val status: Int)
