package com.instacart.shopper.security.device_verification.play_integrity.classic

import androidx.appcompat.view.ContextThemeWrapper

/**
 * Carries only the themed context that the attestation supplier and error reason use to reach Play
 * Services.
 */
class PlayIntegrityWrapper(val context: ContextThemeWrapper)
