/*
 * Hosts the provision intro screen. inject builds a subcomponent from the parent, then wraps its
 * four render action handlers and the VM provider into a lifecycle observer, which BaseActivity
 * obtains through lifecycleObserver. The result launcher sends successful results back to that
 * observer's VM as a ProvisionComplete event. onCreate shows the same lazily inflated binding that
 * inject handed to the component.
 */
package com.instacart.shopper.onboarding.vm.provision

import android.app.Activity
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.LifecycleObserver

import com.google.common.collect.ImmutableSet
import com.instacart.shopper.BaseActivity
import com.instacart.shopper.edge.to.edge.enableEdgeToEdgeShopper
import com.instacart.shopper.edge.to.edge.systemBarsPadding
import com.instacart.shopper.onboarding.utils.renderers.action.RenderActionHandlers
import com.instacart.shopper.onboarding.vm.provision.impl.R
import com.instacart.shopper.onboarding.vm.provision.impl.databinding.ActivityVmProvisionIntroBinding
import com.telvaren.mvi.ISViewModelFactory

import kotlin.LazyThreadSafetyMode

class VmProvisionIntroActivity : BaseActivity<VmProvisionIntroComponent.Parent>() {
  private lateinit var vmProvisionIntroLifecycleObserver: VmProvisionIntroLifecycleObserver

  /**
   * Registered in a property initializer, so it exists before the activity starts. Its callback
   * reads the lateinit observer, so it relies on inject having run first.
   */
  private val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
    val observer = vmProvisionIntroLifecycleObserver
    // Only RESULT_OK is forwarded; a cancelled result or any other result code leaves the VM
    // untouched.
    if (result.resultCode == Activity.RESULT_OK) {
      observer.vm.processInput(VmProvisionIntroEvent.ProvisionComplete())
    }
  }

  /**
   * Lazy, so inject and onCreate share one inflated view tree whichever of them touches it first.
   * NONE skips locking, which assumes access from a single thread.
   */
  private val binding by lazy(LazyThreadSafetyMode.NONE) {
    ActivityVmProvisionIntroBinding.bind(
      layoutInflater.inflate(R.layout.activity_vm_provision_intro, null, false)
    )
  }

  override fun inject(savedInstanceState: Bundle?, parent: VmProvisionIntroComponent.Parent) {
    val vmProvisionIntroComponent = parent
      .vmProvisionIntroComponent()
      .vmProvisionIntroComponent(binding = binding, activity = this, activityResultLauncher = activityResultLauncher)
    // The handler set and the VM factory are fixed here. A new handler has to be exposed on the
    // component and also listed in this set before it takes part.
    vmProvisionIntroLifecycleObserver = VmProvisionIntroLifecycleObserver(
      activity = this,
      binding = binding,
      actionHandlers = RenderActionHandlers(
        ImmutableSet.of(
          vmProvisionIntroComponent.addToWalletRenderActionHandler,
          vmProvisionIntroComponent.linkRenderActionHandler,
          vmProvisionIntroComponent.linkSheetRenderActionHandler,
          vmProvisionIntroComponent.onboardingRenderActionHandler,
        )
      ),
      factory = ISViewModelFactory(vmProvisionIntroComponent.vmProvisionIntroVMProvider)
    )
  }

  override fun lifecycleObserver(): LifecycleObserver? {
    return vmProvisionIntroLifecycleObserver
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    enableEdgeToEdgeShopper()
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    binding.root.systemBarsPadding()
  }
}
