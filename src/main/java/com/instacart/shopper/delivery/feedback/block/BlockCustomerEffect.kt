/*
 * Sealed root for one-off view model effects; no subtypes are declared here.
 */
package com.instacart.shopper.delivery.feedback.block

import com.instacart.shopper.mvi.MviEffect

sealed class BlockCustomerEffect : MviEffect()
