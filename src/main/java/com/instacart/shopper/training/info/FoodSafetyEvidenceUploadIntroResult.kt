/*
 * Closed set of outcomes the flow derives from events: view switches, a loading flag, and one-off
 * effects.
 */
package com.instacart.shopper.training.info

sealed class FoodSafetyEvidenceUploadIntroResult {
  data object ShowReviewResult : FoodSafetyEvidenceUploadIntroResult()
  /**
   * The only result that carries an evidence id.
   */
  data class ShowSideViewResult(
      val evidenceId: Int
  ) : FoodSafetyEvidenceUploadIntroResult()
  data object ShowTopDownViewResult : FoodSafetyEvidenceUploadIntroResult()
  data object ShowInitialViewResult : FoodSafetyEvidenceUploadIntroResult()
  data class LoadingResult(
      val isLoading: Boolean
  ) : FoodSafetyEvidenceUploadIntroResult()
  /**
   * Wraps a one-off effect so that it travels alongside state-changing results.
   */
  data class EffectResult(
      val effect: FoodSafetyEvidenceUploadIntroEffect
  ) : FoodSafetyEvidenceUploadIntroResult()
}
