package com.instacart.shopper.security.device_verification.play_integrity.standard

/**
 * Error codes written to error_code in the assertion header, grouped by the step that failed. They
 * continue the -6xx codes the other steps use.
 */
internal object PlayIntegrityErrorCodes {
    object ReinitializationErrorCodes {
        const val TOKEN_PROVIDER_NULL = "-608"
        const val GENERAL_REINITIALIZATION_EXCEPTION = "-609"
    }
}
