/*
 * Adds a single non-null canTransition flag for metadata types that implement it.
 */
package com.instacart.shopper.omega.state.meta

interface OmegaMetaWithTransitionCheck {
    val canTransition: Boolean
}
