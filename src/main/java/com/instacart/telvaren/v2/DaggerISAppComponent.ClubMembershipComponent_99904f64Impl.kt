package com.instacart.telvaren.v2

import android.content.res.Resources
import com.instacart.shopper.club.membership.ClubMembershipVM
import com.instacart.shopper.club.membership.models.ClubMembershipData
import com.instacart.shopper.club.membership.models.ShopperData
import com.instacart.shopper.club.membership.usecases.ClubMembershipTransformer
import com.instacart.shopper.club.membership.usecases.GetClubMembershipDataImpl
import dagger.internal.Preconditions
import dagger.internal.Provider
import dagger.internal.SingleCheck
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers

class `DaggerISAppComponent$ClubMembershipComponent_99904f64Impl`(
  iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
  val clubMembershipData: ClubMembershipData,
  val shopperData: ShopperData
) {
  /**
   * SingleCheck keeps the first factory it gets, so view models from this component normally share
   * one transformer factory.
   */
  val factoryProvider: Provider<Any> = SingleCheck
      .provider(SwitchingProvider<Any>(
      iSAppComponentImpl, this, 1))

  /**
   * This provider is unscoped, so every get() builds a new ClubMembershipVM and a new data use
   * case.
   */
  val clubMembershipVMProvider: SwitchingProvider<Any> = SwitchingProvider(iSAppComponentImpl, this, 0)

  class SwitchingProvider<T : Any>(
    val iSAppComponentImpl: `DaggerISAppComponent$ISAppComponentImpl`,
    val clubMembershipComponent_99904f64Impl: `DaggerISAppComponent$ClubMembershipComponent_99904f64Impl`,
    val id: Int
  ) : Provider<T> {
    // id 0 builds the view model, id 1 the transformer factory
    public override fun `get`(): T = when (id) {
      0 -> {
        val clubMembershipComponent_99904f64Impl = this.clubMembershipComponent_99904f64Impl
        val getClubMembershipData = GetClubMembershipDataImpl(clubMembershipComponent_99904f64Impl.clubMembershipData, clubMembershipComponent_99904f64Impl.shopperData)
        // The factory is read through factoryProvider, not by calling id 1 directly, so the cached
        // instance is reused.
        val factory = clubMembershipComponent_99904f64Impl.factoryProvider.get() as ClubMembershipTransformer.Factory
        val scheduler: Scheduler = Schedulers.COMPUTATION
        Preconditions.checkNotNullFromProvides(scheduler)
        val resources: Resources = iSAppComponentImpl.resources()
        ClubMembershipVM(getClubMembershipData, factory, scheduler, resources) as T
      }
      // In this class, id 1 is wrapped only by the SingleCheck provider.
      1 -> (`DaggerISAppComponent$ClubMembershipComponent_99904f64Impl$SwitchingProvider$1`() as T)
      else -> throw AssertionError(id)
    }
  }
}
