/*
 * Logout hook; the default BUCKET_0 sets its place in the logout order.
 */
package com.instacart.shopper.common

interface UserLogoutCallback {
    fun logoutExecutionBucket(): ExecutionBucket = ExecutionBucket.BUCKET_0
    fun logout()
}
