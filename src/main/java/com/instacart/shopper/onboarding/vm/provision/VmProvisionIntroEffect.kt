/*
 * Sealed root of the provision intro screen's effects, which ActionEffect extends.
 */
package com.instacart.shopper.onboarding.vm.provision

import com.instacart.shopper.mvi.MviEffect

sealed class VmProvisionIntroEffect : MviEffect()
