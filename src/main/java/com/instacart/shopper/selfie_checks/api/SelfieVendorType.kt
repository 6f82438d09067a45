package com.instacart.shopper.selfie_checks.api

/**
 * NATIVE is the default and covers every vendor except GARSAVEX.
 */
enum class SelfieVendorType {
    NATIVE,
    GARSAVEX
}
