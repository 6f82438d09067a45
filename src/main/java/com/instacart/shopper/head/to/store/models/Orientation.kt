package com.instacart.shopper.head.to.store.models

import com.instacart.shopper.orientation.OrientationIdentifier

/**
 * An orientation to show on arrival at the screen.
 */
data class Orientation(val identifier: OrientationIdentifier)
