/*
 * Receives Firebase pushes and token refreshes. Dependencies come from the ApplicationParent
 * component in onCreate and again on each message. onMessageReceived offers a message to an
 * ordered chain of handlers only while the user is logged in, and the chain stops at the first
 * handler that returns true: Braze first, then VoIP, then the general push API. onNewToken sends a
 * new token to the server when logged in and always re-registers VoIP.
 */
package com.instacart.telvaren.v2.push

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.instacart.telvaren.v2.ApplicationParent
import com.instacart.shopper.auth.AuthenticationRepoApiImpl
import com.instacart.shopper.auth.TokenStore
import com.instacart.shopper.notification.PushNotificationApiImpl
import com.instacart.shopper.scopes.ComponentHolder
import com.instacart.shopper.voip.VoIPCallRepo

class FirebaseMessagingServiceImpl : FirebaseMessagingService() {

    /**
     * The last handler always returns true, so it must stay last; any handler added after it would
     * never run.
     */
    val pushHandlers: List<(RemoteMessage) -> Boolean> = listOf(
        {
            BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this@FirebaseMessagingServiceImpl, it)
        },
        {
            val messageData = it.data
            // The lambdas use lateinit fields declared below, which is only sound because they run
            // after injection.
            voipCallRepo.handleMessage(messageData)
        },
        {
            val messageData = it.data
            pushNotificationApi.handlePushNotification(messageData)
            true
        }
    )

    lateinit var authenticationRepoApi: AuthenticationRepoApiImpl
    lateinit var pushNotificationApi: PushNotificationApiImpl
    lateinit var voipCallRepo: VoIPCallRepo
    lateinit var tokenStore: TokenStore

    override fun onCreate() {
        ComponentHolder.requireComponent(ApplicationParent::class.java).inject(this@FirebaseMessagingServiceImpl)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        ComponentHolder.requireComponent(ApplicationParent::class.java).inject(this@FirebaseMessagingServiceImpl)

        if (tokenStore.isLoggedIn()) {
            // Messages that arrive while logged out are dropped, and the result of any is ignored.
            pushHandlers.any { it(remoteMessage) }
        }
    }

    /**
     * There are occasions where a new token is generated over the life of an app, and the app may not restart.  This ensures
     * our new token is sent to the server.
     */
    override fun onNewToken(token: String) {
        // One field stands in for the whole injection, so the component is not injected a second
        // time.
        if (!::authenticationRepoApi.isInitialized) {
            ComponentHolder.requireComponent(ApplicationParent::class.java).inject(this@FirebaseMessagingServiceImpl)
        }

        if (tokenStore.isLoggedIn()) {
            authenticationRepoApi.sendPushTokenToServer(token)
        }

        // Runs whether or not the user is logged in.
        voipCallRepo.registerAsync()
    }
}
