package com.instacart.shopper.lfw.banner

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.internal.operators.observable.ObservableDoOnEach

interface BannersRepo {

    fun resumeBannersPolling()

    fun pauseBannersPolling()

    fun bannersStream(sameDayChangeTrigger: Observable<*>): ObservableDoOnEach<*>

}
