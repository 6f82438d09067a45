/*
 * Pairs each issue state with its lowercase string, held in status.
 */
package com.instacart.shopper.store_status

enum class IssueStatus(val status: String) {
    ACTIVE("active"),
    RESOLVED("resolved")
}
