/*
 * Lists the actions the evidence upload intro can emit; only the side photo effect carries data,
 * an evidence id.
 */
package com.instacart.shopper.training.info

sealed class FoodSafetyEvidenceUploadIntroEffect {
    object TakeTopDownPhotoEffect : FoodSafetyEvidenceUploadIntroEffect()
    object ShowDashboardEffect : FoodSafetyEvidenceUploadIntroEffect()
    object CloseScreenEffect : FoodSafetyEvidenceUploadIntroEffect()
    data class TakeSidePhotoEffect(val evidenceId: Int) : FoodSafetyEvidenceUploadIntroEffect()
}
