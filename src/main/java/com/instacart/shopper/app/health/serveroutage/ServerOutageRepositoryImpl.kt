/*
 * Coordinates the server outage feature. refresh fetches the communication from the configured
 * endpoint path and stores a verified new outage through the DAO. hookServerOutageCommunication
 * watches the DAO's latest-outage stream and shows each undismissed outage on an activity. The
 * DAO, intent provider and signature verifier are public so the helper classes in this package can
 * reach them.
 */
package com.instacart.shopper.app.health.serveroutage

import androidx.activity.ComponentActivity
import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.common.ShoppingConfiguration
import com.instacart.shopper.dao.health.serveroutage.ServerOutageDaoImpl
import com.instacart.shopper.data.health.serveroutage.ServerOutageEntity
import com.instacart.shopper.navigation.DefaultIntentProvider
import com.instacart.shopper.network.security.SignatureVerifierImpl
import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import javax.inject.Named

class ServerOutageRepositoryImpl(
    val soDao: ServerOutageDaoImpl,
    val intentProvider: DefaultIntentProvider,
    val signatureVerifier: SignatureVerifierImpl,
    @Named("cloud_front_api") val outageCommunicationEndpoint: OutageCommunicationEndpoint,
    val configuration: ShoppingConfiguration
) {
    fun serverOutageLatestStream(): Flowable<ISOptional<ServerOutageEntity>> {
        // When the subscriber falls behind, only the newest emission is kept, so a slow consumer
        // sees the latest outage rather than a backlog.
        return soDao.serverOutageLastStream()
                .toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Shows each new undismissed outage on the activity until the returned disposable is disposed.
     */
    fun hookServerOutageCommunication(activity: ComponentActivity): Disposable {
        return serverOutageLatestStream()
            .filter(UndismissedOutagePredicate)
            .map(OutageEntityMapper)
            .subscribeBy(onNext = ServerOutageShower(activity, this), onError = IdsErrorShower(activity))
    }

    /**
     * Fetches the outage communication from the configured path and stores a verified, new outage.
     */
    fun refresh(): Completable {
        // The non-null assertion throws if the endpoint returns null, and each response is then
        // turned into storage work.
        return outageCommunicationEndpoint
            .getServerOutageCommunicationResult(configuration.serverOutageEndpointPath)!!
            .flatMapCompletable(ResponseToOutageCompletable(this))
    }
}
