// Stands in for the device-signal SDK's SourceValue: a value read from a source, or the error info of
// a failed read, with the outcome flag (2: read, 1: failed).
package com.alvotia.internal

data class SourceValue(val value: String?, val errorInfo: String?, val flag: Int)
