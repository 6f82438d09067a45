package com.instacart.shopper.response_proxy

/**
 * A group of proxied responses that the responses proxy screen lists and switches on or off,
 * known by its id and shown by its label. Two groups are equal when id and label match.
 */
data class ResponseProxyGroup(
    val id: String,
    val label: String,
)
