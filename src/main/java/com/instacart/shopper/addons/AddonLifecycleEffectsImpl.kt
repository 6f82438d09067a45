/*
 * Bundles the app lifecycle and click repository that AddonPushHandler reads to decide an add-on's
 * effect.
 */
package com.instacart.shopper.addons

import com.instacart.shopper.common.AppLifecycle

class AddonLifecycleEffectsImpl (
    val appLifecycle: AppLifecycle,
    val addonNotificationClickRepo: AddonNotificationClickRepo,
)
