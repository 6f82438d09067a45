/*
 * Status shared by categories and individual host checks, from NONE through FAILED.
 */
package com.instacart.shopper.system.check

enum class CategoryStatus {
    NONE,
    PENDING,
    PASSED,
    WARNING,
    FAILED
}
