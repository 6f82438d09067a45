package com.instacart.shopper.response_proxy

// Every member of this class fails with a NullPointerException.
class ResponseProxyGroup {

    init {
        throw NullPointerException()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any value that is not a ResponseProxyGroup compares unequal; only same-type comparisons
        // throw.
        if (other is ResponseProxyGroup) throw NullPointerException()

        return false
    }

    override fun hashCode(): Int {
        throw NullPointerException()
    }

    override fun toString(): String {
        throw NullPointerException()
    }
}
