/*
 * Supplies a session id as a single asynchronous value.
 */
package com.instacart.shopper.identity

import io.reactivex.rxjava3.core.Single

interface IdentityProfilerClient {
    fun getSessionId(): Single<String>
}
