/*
 * Declares a pickup-instructions Epoxy model with no public constructor that passes 0 as its
 * layout argument.
 */
package com.instacart.shopper.picking.bagscan.epoxy

import androidx.constraintlayout.widget.ConstraintLayout
import com.instacart.shopper.epoxy.EpoxyViewModel

class PickupInstructionsEpoxyModel protected constructor() : EpoxyViewModel<ConstraintLayout>(0)
