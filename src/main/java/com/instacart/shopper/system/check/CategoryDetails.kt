/*
 * Groups one category's per-host check results with its status and expanded flag.
 */
package com.instacart.shopper.system.check

data class CategoryDetails(
    val id: String,
    val status: CategoryStatus,
    val displayNameResId: Int,
    val checks: List<HostCheck>,
    val isExpanded: Boolean
)
