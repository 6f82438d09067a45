package com.instacart.shopper.internaltools

/**
 * The orientation bottom sheet's component as the app graph hands it out: it only carries the app
 * graph, from which the screen reads its bindings.
 */
class InternalToolsVMImpersonateShopper2(@JvmField val appComponent: Any)
