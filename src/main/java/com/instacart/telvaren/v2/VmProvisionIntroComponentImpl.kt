package com.instacart.telvaren.v2

import androidx.activity.result.ActivityResultLauncher
import com.google.common.collect.ImmutableSet
import com.instacart.shopper.analytics.AnalyticsApi
import com.instacart.shopper.onboarding.utils.renderers.action.ProtoActionTransformers
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.LinkActionTransformer
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.OnboardingActionTransformer
import com.instacart.shopper.onboarding.utils.renderers.action.defaults.SheetActionTransformer
import com.instacart.shopper.onboarding.vm.provision.VmProvisionIntroActivity
import com.instacart.shopper.onboarding.vm.provision.VmProvisionIntroRepoImpl
import com.instacart.shopper.onboarding.vm.provision.VmProvisionIntroVM
import com.instacart.shopper.onboarding.vm.provision.impl.databinding.ActivityVmProvisionIntroBinding
import com.instacart.shopper.onboarding.vm.provision.renders.AddToWalletActionTransformer
import dagger.internal.Provider
import instacart.fulfillment.public_apis.onboarding.shared.v1.AddToWalletAction
import instacart.fulfillment.public_apis.onboarding.virtual_provisioning.v1.VirtualProvisioningServiceApi

/**
 * binding, activity and launcher are accepted but never stored, so the view model built below
 * cannot reach them.
 */
class `DaggerISAppComponent$VmProvisionIntroComponentImpl`(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    binding: ActivityVmProvisionIntroBinding,
    activity: VmProvisionIntroActivity,
    launcher: ActivityResultLauncher<*>
) {
    /**
     * get() builds a new view model, repo and RPC service stub on every call.
     */
    val vmProvisionIntroVMProvider:
            SwitchingProvider<VmProvisionIntroVM> = SwitchingProvider(this)

    class SwitchingProvider<T>(
        val vmProvisionIntroComponentImpl: `DaggerISAppComponent$VmProvisionIntroComponentImpl`
    ) : Provider<T> {
        @Suppress("UNCHECKED_CAST")
        override fun get(): T {
            val iSAppComponentImpl = vmProvisionIntroComponentImpl.iSAppComponentImpl
            // ImmutableSet.of drops duplicates by equals and iterates in insertion order, so the
            // four transformers are offered in the order listed. The wallet transformer is given
            // AddToWalletAction.ADAPTER.
            return VmProvisionIntroVM(
              VmProvisionIntroRepoImpl(
            iSAppComponentImpl.providesShoppersRpcClientProvider.get().create(VirtualProvisioningServiceApi::class.java, emptyMap()),
            ISLiveModule_ProvidesIoDispatcherFactory.providesIoDispatcher()
          ),
          ProtoActionTransformers(
            ImmutableSet.of(AddToWalletActionTransformer(
                AddToWalletAction.ADAPTER), LinkActionTransformer(), SheetActionTransformer(),
                OnboardingActionTransformer()),
            iSAppComponentImpl.iSAnalyticsApiImplProvider.get() as AnalyticsApi
          )
        ) as T
        }
    }
}
