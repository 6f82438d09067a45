/*
 * One-off outcomes for training flows: close the screen, follow a deep link, show the info sheet,
 * or open content.
 */
package com.instacart.shopper.training

import com.instacart.shopper.navigation.Route

sealed class TrainingEffect {
  object ScreenClosedEffect : TrainingEffect()
  data class NavigateToLinkEffect(val route: Route.DeepLink) : TrainingEffect()
  object ShowInfoSheetEffect : TrainingEffect()
  data class OpenTrainingInfoEffect(val contentData: ContentData) : TrainingEffect()
}
