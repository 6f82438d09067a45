// Stand-in for the identity-verification SDK's Result: how a session ended (a) and, for an error,
// which one (b).
package com.garsavex

class Result(val a: Status, val b: Error?) {
    enum class Status { CANCELED, ERROR, DONE }

    enum class Error { UNKNOWN_ERROR }
}
