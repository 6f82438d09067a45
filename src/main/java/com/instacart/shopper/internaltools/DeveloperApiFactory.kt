/*
 * Assisted-injection factory that builds a DeveloperApiImpl around a caller-supplied
 * OmegaStateTransitioner.
 */
package com.instacart.shopper.internaltools

import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner
import dagger.assisted.AssistedFactory

@AssistedFactory
interface DeveloperApiFactory {
    fun create(omega: OmegaStateTransitioner): DeveloperApiImpl
}
