/*
 * View event carrying a URI, with the same single field as OnboardingResult.OpenExternally.
 */
package com.telvaren.onboarding.ui

import android.net.Uri

data class OpenExternally(
    val uri: Uri
) : OnboardingVE()
