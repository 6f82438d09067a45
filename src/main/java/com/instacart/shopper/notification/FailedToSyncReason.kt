/*
 * Lists the ways a sync can fail, each with a fixed string value.
 */
package com.instacart.shopper.notification

enum class FailedToSyncReason(val value: String) {
    NO_CONNECTION("no_connection"),
    SERVER_ISSUE("server_issue"),
    CLIENT_ISSUE("client_issue"),
}
