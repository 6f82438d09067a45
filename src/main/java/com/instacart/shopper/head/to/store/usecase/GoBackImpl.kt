/*
 * Holds only the state transitioner and defines no behaviour.
 */
package com.instacart.shopper.head.to.store.usecase

import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

public class GoBackImpl(
    internal val omega: OmegaStateTransitioner,
)
