/*
 * Closed set of inputs for the food-safety evidence upload intro flow. Plain singletons cover
 * navigation and photo requests, while the data-class variants carry an evidence id or an image
 * path.
 */
package com.instacart.shopper.training.info

sealed class FoodSafetyEvidenceUploadIntroEvent {
  data object ShowDashboardEvent : FoodSafetyEvidenceUploadIntroEvent()
  data object CloseScreenEvent : FoodSafetyEvidenceUploadIntroEvent()
  data object ShowInitialViewEvent : FoodSafetyEvidenceUploadIntroEvent()
  data object TakeTopDownPhotoEvent : FoodSafetyEvidenceUploadIntroEvent()
  data class TakeSidePhotoEvent(
      val evidenceId: Int
  ) : FoodSafetyEvidenceUploadIntroEvent()
  data object ShowTopDownViewEvent : FoodSafetyEvidenceUploadIntroEvent()
  data class ShowSideViewEvent(
      val evidenceId: Int
  ) : FoodSafetyEvidenceUploadIntroEvent()
  /**
   * Carries a String image path, whereas ShowSideViewEvent carries an Int evidence id.
   */
  data class ShowSideViewEventV2(
      val imagePath: String
  ) : FoodSafetyEvidenceUploadIntroEvent()
  data object ShowReviewEvent : FoodSafetyEvidenceUploadIntroEvent()
  /**
   * The only variant that carries both an evidence id and an image path.
   */
  data class ShowReviewEventV2(
      val evidenceId: Int,
      val imagePath: String
  ) : FoodSafetyEvidenceUploadIntroEvent()
}
