package com.instacart.telvaren.v2.schedule.vacation

import com.instacart.telvaren.v2.schedule.legacy.ISVacationActivity

import io.reactivex.rxjava3.disposables.CompositeDisposable

class ISVacationPresenter(val view: ISVacationActivity, val vacationRepoApi: VacationRepoApiImpl) {

  /**
   * Collects the subscriptions so they can be disposed together.
   */
  val disposable = CompositeDisposable()

}
