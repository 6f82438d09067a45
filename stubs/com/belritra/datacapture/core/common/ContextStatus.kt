// Stand-in for the scanning SDK's ContextStatus: a status code with its message.
package com.belritra.datacapture.core.common

class ContextStatus(val code: Int, val message: String, val isValid: Boolean)
