/*
 * Holds an Omega state transitioner, a computation scheduler and a read-only Omega engine, plus a
 * mapper that turns a screen-details response into a stream of its MPI hacking prevention flag.
 */
package com.instacart.shopper.delivery.orderitems

import com.instacart.shopper.omega.ReadOnlyOmegaEngine
import com.instacart.shopper.omega.transitioner.OmegaStateTransitioner

import instacart.fulfillment.public_apis.omega.screens.driving_screen_details.v1.GetScreenDetailsResponse

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.Function

class CondensedModeHelper(
  val omega: OmegaStateTransitioner,
  val computationScheduler: Scheduler,
  val readOnlyOmegaEngine: ReadOnlyOmegaEngine
) {

  // Maps the screen details to whether MPI hacking prevention is enabled.
  internal class MpiHackingEnabledMapper :
    Function<GetScreenDetailsResponse, ObservableSource<Boolean>> {
    override fun apply(t: GetScreenDetailsResponse): ObservableSource<Boolean> {
      // Emits the flag once and then completes, so a flatMap using this mapper yields one Boolean
      // per response.
      return Observable.just(t.mpi_hacking_prevention_enabled)
    }
  }
}
