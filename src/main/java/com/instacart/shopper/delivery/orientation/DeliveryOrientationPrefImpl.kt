package com.instacart.shopper.delivery.orientation

import com.instacart.shopper.preferencestore.PreferenceStore
import javax.inject.Inject

/**
 * Gives MarkSeenMapper access to the store of seen batch IDs.
 */
class DeliveryOrientationPrefImpl @Inject constructor(val preferenceStore: PreferenceStore)
