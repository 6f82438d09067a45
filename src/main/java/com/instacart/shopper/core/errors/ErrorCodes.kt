package com.instacart.shopper.core.errors

import android.util.SparseIntArray

object ErrorCodes {
    // Maps HTTP status codes to error message resources
    @JvmField
    val ERROR_CODE_MAPPING = SparseIntArray().apply {
        put(503, R.string.error_server_maintenance)
        put(500, R.string.error_server_error)
        put(400, R.string.error_bad_request)
    }
}
