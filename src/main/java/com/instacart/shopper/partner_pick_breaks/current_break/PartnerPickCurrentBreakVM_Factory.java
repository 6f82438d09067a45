/*
 * Builds a new PartnerPickCurrentBreakVM on each get() call from the repository supplied by a
 * component-nested provider, and holds no other state.
 */
package com.instacart.shopper.partner_pick_breaks.current_break;

import com.instacart.shopper.partner_pick_breaks.PartnerPickBreaksRepo;

import dagger.internal.Factory;

public final class PartnerPickCurrentBreakVM_Factory implements Factory {
  public final DaggerPartnerPickCurrentBreakComponent.PartnerPickCurrentBreakComponentImpl.BreaksRepoProvider repoProvider;

  public PartnerPickCurrentBreakVM_Factory(
      DaggerPartnerPickCurrentBreakComponent.PartnerPickCurrentBreakComponentImpl.BreaksRepoProvider repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public final Object get() {
    // The cast throws ClassCastException if the provider yields anything other than a
    // PartnerPickBreaksRepo, so no view model is built in that case.
    PartnerPickBreaksRepo repo = (PartnerPickBreaksRepo) repoProvider.get();
    return new PartnerPickCurrentBreakVM(repo);
  }
}
