/*
 * Chooses which permission the empty state should ask for, and returns an empty optional when
 * nothing is needed.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.NotificationManagerCompat
import com.instacart.shopper.batch.evaluation.batch_list_map.state.DependenciesRequiredActionType
import com.instacart.shopper.common.ISOptional
import io.reactivex.rxjava3.functions.Function

class EmptyStateActionTypeMapper(
    private val vm: BatchListSheetVM
) : Function<Boolean, ISOptional<DependenciesRequiredActionType>> {
  override fun apply(locationPermissionEnabled: Boolean): ISOptional<DependenciesRequiredActionType> {
    // Check location permission first
    if (locationPermissionEnabled.not()) {
      // Location wins when both are off, so notifications are never queried in that case.
      return ISOptional(DependenciesRequiredActionType.ENABLE_LOCATIONS)
    }

    // Check notification permission
    val notificationsEnabled = NotificationManagerCompat
        .from(vm.notificationApi.context as ContextThemeWrapper)
        .areNotificationsEnabled()

    // The notification API's context must be a ContextThemeWrapper; any other context makes the
    // cast above throw before this check.
    if (notificationsEnabled.not()) {
      return ISOptional(DependenciesRequiredActionType.ENABLE_NOTIFICATIONS)
    }

    // All conditions met - no dependencies required
    return ISOptional(null)
  }
}
