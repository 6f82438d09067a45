package com.instacart.shopper.automate.scan.processor

/**
 * How a scan flow continues when it cannot proceed.
 */
enum class FallbackBehavior {

    // proceed to scanning
    SCAN,

    // enter the code manually
    ENTER_MANUALLY
}
