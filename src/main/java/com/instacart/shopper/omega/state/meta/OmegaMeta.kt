/*
 * Base state metadata; batchId returns the first batch id and throws on an empty list.
 */
package com.instacart.shopper.omega.state.meta

import android.os.Parcelable

interface OmegaMeta : Parcelable {

    val batchIds: List<Long>

    fun batchId(): Long = batchIds.first()
}
