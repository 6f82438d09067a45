/*
 * Dagger subcomponent for one provision intro activity. Its Factory binds the activity, that
 * activity's view binding and its result launcher as instances, so the handlers and VM it exposes
 * can depend on them. The activity reaches the Factory through Parent, which an enclosing
 * component implements.
 */
package com.instacart.shopper.onboarding.vm.provision

import android.content.Intent

import androidx.activity.result.ActivityResultLauncher

import com.instacart.shopper.onboarding.utils.renderers.action.defaults.LinkRenderActionHandler
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.OnboardingRenderActionHandler
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.SheetRenderActionHandler
import com.instacart.shopper.onboarding.vm.provision.impl.databinding.ActivityVmProvisionIntroBinding
import com.instacart.shopper.onboarding.vm.provision.renders.AddToWalletRenderActionHandler

import dagger.BindsInstance
import dagger.Subcomponent

import javax.inject.Provider

@Subcomponent
interface VmProvisionIntroComponent {

  val addToWalletRenderActionHandler: AddToWalletRenderActionHandler
  val linkRenderActionHandler: LinkRenderActionHandler
  val linkSheetRenderActionHandler: SheetRenderActionHandler
  val onboardingRenderActionHandler: OnboardingRenderActionHandler
  /**
   * Exposed as a Provider, so the VM is built through get on demand rather than when the component
   * is created. The activity passes it to ISViewModelFactory.
   */
  val vmProvisionIntroVMProvider: Provider<VmProvisionIntroVM>

  @Subcomponent.Factory
  interface Factory {
    fun vmProvisionIntroComponent(
      @BindsInstance binding: ActivityVmProvisionIntroBinding,
      @BindsInstance activity: VmProvisionIntroActivity,
      @BindsInstance activityResultLauncher: ActivityResultLauncher<Intent>,
    ): VmProvisionIntroComponent
  }

  interface Parent {
    fun vmProvisionIntroComponent(): Factory
  }
}
