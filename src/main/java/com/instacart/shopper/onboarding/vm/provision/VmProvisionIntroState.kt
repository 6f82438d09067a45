/*
 * Holds the provisioning intro screen's render model, starting in Loading.
 */
package com.instacart.shopper.onboarding.vm.provision

import com.telvaren.mvi.ISLce

data class VmProvisionIntroState(val screen: ISLce<VmProvisionIntroRenderScreen> = ISLce.Loading())
