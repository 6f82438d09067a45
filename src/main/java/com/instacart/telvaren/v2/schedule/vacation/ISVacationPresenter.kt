package com.instacart.telvaren.v2.schedule.vacation

import com.instacart.telvaren.v2.schedule.legacy.ISVacationActivity
import com.instacart.shopper.data.schedule.ISVacation
import com.telvaren.mvi.ISLce

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ISVacationPresenter(val view: ISVacationActivity, val vacationRepoApi: VacationRepoApiImpl) {

  /**
   * Collects the subscriptions so they can be disposed together.
   */
  val disposable = CompositeDisposable()

  /**
   * Loads the driver's vacations: the view shows progress first, then the container or the error.
   */
  fun bind() {
    disposable.add(vacationRepoApi.fetchVacations()
        .map(BindResultToLceMapper)
        .onErrorReturn(BindThrowableToLceMapper)
        .startWithItem(ISLce.Loading())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(BindLceConsumer(this), BindErrorConsumer(this)))
  }

  /**
   * A vacation with id 0 is not on the server yet and is created; any other is updated.
   */
  fun createOrUpdateVacation(vacation: ISVacation) {
    val request = if (vacation.id == 0L) {
      vacationRepoApi.createVacation(vacation)
    } else {
      vacationRepoApi.updateVacation(vacation)
    }
    disposable.add(request
        .map(CreateOrUpdateResultToLceMapper)
        .onErrorReturn(CreateOrUpdateThrowableToLceMapper)
        .startWithItem(ISLce.Loading())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(CreateOrUpdateLceConsumer(this), CreateOrUpdateErrorConsumer(this)))
  }
}
