/*
 * Reads task platform ids and image settings back out of an Intent's extras. Each id reader
 * accepts either a Long extra or a numeric String extra. When the key is missing or its value
 * can't be parsed, the reader returns -1. The keys match the query parameter names that
 * TaskPlatformRoute encodes.
 */
@file:JvmName("TaskPlatformDeepLinksKt")

package com.instacart.shopper.task.platform

import android.content.Intent

import com.instacart.shopper.core.utils.android.ext.getParcelableCompat

fun Intent.businessEntityId(): Long {
    // An Int extra fails both casts and yields -1, just like a missing key.
    return extras?.get("business_entity_id") as? Long
        ?: (extras?.get("business_entity_id") as? String)?.toLongOrNull()
        ?: -1L
}

fun Intent.featureId(): Long? {
    val featureId = extras?.get("feature_id") as? Long
        ?: (extras?.get("feature_id") as? String)?.toLongOrNull()
        ?: -1L
    // -1 marks a missing or unparsable id
    return if (featureId != -1L) featureId else null
}

fun Intent.imageConfig(): ImageConfiguration {
    val config = extras?.getParcelableCompat("image_config", ImageConfiguration::class.java)
    return if (config is ImageConfiguration) config else ImageConfiguration()
}

fun Intent.taskActionId(): Long {
    return extras?.get("task_action_id") as? Long
        ?: (extras?.get("task_action_id") as? String)?.toLongOrNull()
        ?: -1L
}

fun Intent.taskId(): Long {
    return extras?.get("partner_task_id") as? Long
        ?: (extras?.get("partner_task_id") as? String)?.toLongOrNull()
        ?: -1L
}
