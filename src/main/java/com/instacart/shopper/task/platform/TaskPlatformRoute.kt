/*
 * Describes navigation targets under the task_platform path, with one subclass per screen whose
 * action becomes the subpath. Ids are sent as string query parameters, and Parcelable values go in
 * extras. The Intent readers in this package read them back by the same keys and substitute -1 or
 * a default when a value is absent.
 */
package com.instacart.shopper.task.platform

import android.os.Parcelable
import com.instacart.shopper.navigation.Route

sealed class TaskPlatformRoute(
    action: String,
    extras: Map<String, Parcelable?>,
    encodeToUrl: List<Pair<String, String>>
) : Route(
    path = "task_platform",
    subPath = action,
    extras = extras,
    queryParams = encodeToUrl
) {
    /**
     * Used by routes that carry no Parcelable extras, so it passes an empty map.
     */
    constructor(action: String, encodeToUrl: List<Pair<String, String>>) : this(action, emptyMap(), encodeToUrl)

    data class BatchIdBadge(val batchId: Long) : TaskPlatformRoute(
        action = "batch_id_badge",
        encodeToUrl = listOf("batch_id" to batchId.toString())
    )

    data class ItemScannerFinder(
        val batchId: Long,
        val businessEntityId: Long,
        val taskId: Long,
        val taskActionId: Long
    ) : TaskPlatformRoute(
        action = "item_scanner_finder",
        encodeToUrl = listOf(
            "batch_id" to batchId.toString(),
            "business_entity_id" to businessEntityId.toString(),
            "partner_task_id" to taskId.toString(),
            "task_action_id" to taskActionId.toString()
        )
    )

    data class ActionableSubjectList(
        val batchId: Long,
        val taskId: Long,
        val businessEntityId: Long,
        val featureId: Long?
    ) : TaskPlatformRoute(
        action = "actionable_subject_list",
        encodeToUrl = listOf(
            "batch_id" to batchId.toString(),
            "business_entity_id" to businessEntityId.toString(),
            "partner_task_id" to taskId.toString(),
            "feature_id" to featureId.toString()
        )
    )

    data class TaskStep(
        val batchId: Long,
        val businessEntityId: Long,
        val behaviorType: TaskStepBehaviorType
    ) : TaskPlatformRoute(
        action = "task_step",
        extras = mapOf(
            "task_step_behavior_type" to behaviorType
        ),
        encodeToUrl = listOf(
            "batch_id" to batchId.toString(),
            "business_entity_id" to businessEntityId.toString()
        )
    )

    data class TakePhotosStep(
        val batchId: Long,
        val businessEntityId: Long,
        val taskActionId: Long,
        val imageConfig: ImageConfiguration
    ) : TaskPlatformRoute(
        action = "take_photos",
        extras = mapOf(
            "image_config" to imageConfig
        ),
        encodeToUrl = listOf(
            "batch_id" to batchId.toString(),
            "business_entity_id" to businessEntityId.toString(),
            "task_action_id" to taskActionId.toString()
        )
    )
}
