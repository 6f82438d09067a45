/*
 * Immutable screen state whose defaults describe a screen that is not loading and has no photos.
 */
package com.instacart.shopper.health_care_subsidy.photoSubmission

import java.io.File

data class HealthCareSubsidyMultiPhotoViewState(
    val isLoading: Boolean = false,
    val photos: List<File> = emptyList()
)
