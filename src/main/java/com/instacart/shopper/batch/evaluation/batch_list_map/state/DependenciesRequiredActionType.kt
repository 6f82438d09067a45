/*
 * Lists the two device settings the batch list asks the shopper to enable. Each constant bundles
 * string resource ids for the title, description and button, the effect to emit on click, and the
 * analytics tracking type. The three helper methods resolve the stored ids against the given
 * Resources.
 */
package com.instacart.shopper.batch.evaluation.batch_list_map.state

import android.content.res.Resources
import androidx.annotation.StringRes
import com.instacart.shopper.batch.acceptance.analytics.EnableActionTrackingType
import com.instacart.shopper.batch.evaluation.batch_list_map.batch_list_sheet.BatchListSheetEffect
import com.instacart.shopper.batch.evaluation.impl.R

enum class DependenciesRequiredActionType(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int,
    @StringRes val actionResId: Int,
    val clickEffect: BatchListSheetEffect,
    val trackingActionType: EnableActionTrackingType
) {
    /**
     * Each constant builds its effect instance once, at enum initialization, so every click on a
     * given type reuses the same effect object.
     */
    ENABLE_NOTIFICATIONS(
        titleResId = R.string.required_dependencies_notifications_disabled_title,
        descriptionResId = R.string.required_dependencies_notifications_disabled_description,
        actionResId = R.string.required_dependencies_enable_notifications_action,
        clickEffect = BatchListSheetEffect.OpenNotificationsSettingsEffect(),
        trackingActionType = EnableActionTrackingType.NOTIFICATIONS
    ),
    ENABLE_LOCATIONS(
        titleResId = R.string.required_dependencies_locations_disabled_title,
        descriptionResId = R.string.required_dependencies_locations_disabled_description,
        actionResId = R.string.required_dependencies_enable_locations_action,
        clickEffect = BatchListSheetEffect.EnableLocationsEffect(),
        trackingActionType = EnableActionTrackingType.LOCATION_SERVICES
    );

    /**
     * Each helper resolves one stored id. Resources.getString throws NotFoundException if the
     * given resources lack that id.
     */
    fun toTitleString(resources: Resources): String = resources.getString(titleResId)
    fun toDescriptionString(resources: Resources): String = resources.getString(descriptionResId)
    fun toCtaString(resources: Resources): String = resources.getString(actionResId)
}
