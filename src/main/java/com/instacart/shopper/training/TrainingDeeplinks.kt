/*
 * Maps deep link routes to Intents for training screens. Each factory is tagged with
 * ShopperDeepLink naming one route constant and returns an Intent aimed at a single activity. The
 * two status dashboards share TrainingStatusActivity and differ only in the TrainingStatusType
 * extra they attach.
 */
package com.instacart.shopper.training

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import com.instacart.shopper.navigation.ShopperDeepLink
import com.instacart.shopper.training.checklist.TrainingChecklistActivity
import com.instacart.shopper.training.info.FoodSafetyEvidenceUploadIntroActivity
import com.instacart.shopper.training.status.TrainingStatusActivity
import com.instacart.shopper.training.status.TrainingStatusType
import com.instacart.shopper.training.status.confirmation.TrainingStatusConfirmationActivity

object TrainingDeeplinks {
  const val COMPLIANCE_STATUS = "compliance/status"
  private const val OWN_BAG = "own_bag"
  private const val TRAINING_CONFIRMATION = "safety_training/confirmation"
  const val TRAINING_STATUS = "safety_training/status"
  const val TRAINING_CHECKLIST = "training_checklist"

  /**
   * This is the extra key under which both status dashboards receive their TrainingStatusType.
   */
  const val TRAINING_STATUS_TYPE = "training_status_type"

  /**
   * JvmStatic exposes these factories to Java callers as static methods, so they don't go through
   * INSTANCE.
   */
  @JvmStatic
  @ShopperDeepLink(routes = [COMPLIANCE_STATUS])
  fun complianceTrainingStatusDashboard(context: Context): Intent {
    // Casting to Parcelable selects the Parcelable overload of putExtra, so TrainingStatusType
    // must implement Parcelable or the cast fails at runtime.
    return Intent(context, TrainingStatusActivity::class.java)
        .putExtra(TRAINING_STATUS_TYPE, TrainingStatusType.COMPLIANCE as Parcelable)
  }

  @JvmStatic
  @ShopperDeepLink(routes = [TRAINING_CONFIRMATION])
  fun safetyTrainingConfirmation(context: Context) : Intent {
    return Intent(context, TrainingStatusConfirmationActivity::class.java)
  }

  @JvmStatic
  @ShopperDeepLink(routes = [TRAINING_STATUS])
  fun safetyTrainingStatusDashboard(context: Context): Intent {
    return Intent(context, TrainingStatusActivity::class.java)
        .putExtra(TRAINING_STATUS_TYPE, TrainingStatusType.SAFETY as Parcelable)
  }

  @JvmStatic
  @ShopperDeepLink(routes = [OWN_BAG])
  fun foodSafetyEvidenceSubmissionIntro(context: Context): Intent {
    return Intent(context, FoodSafetyEvidenceUploadIntroActivity::class.java)
  }

  @JvmStatic
  @ShopperDeepLink(routes = [TRAINING_CHECKLIST])
  fun trainingChecklist(context: Context): Intent {
    return Intent(context, TrainingChecklistActivity::class.java)
  }
}
