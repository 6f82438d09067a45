/*
 * Turns an optional order delivery into an order-info result for the chat. A present delivery
 * gives one result at once. An absent one falls back to the repository's communication data, which
 * ChatBatchRankMapper searches for the conversation with the view model's topic id to get the
 * batch rank.
 */
package com.instacart.shopper.communication.chat

import com.instacart.shopper.common.ISOptional
import com.instacart.shopper.data.delivery.ISOrderDelivery
import com.instacart.shopper.locale.isShopperAndCustomerLocaleSame

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class ChatDeliveryLoader(
    private val vm: ISChatVM
) : Function<ISOptional<ISOrderDelivery>, Observable<ChatResult.ISOrderInfoResult>> {

    override fun apply(opt: ISOptional<ISOrderDelivery>): Observable<ChatResult.ISOrderInfoResult> {
        return if (opt.isPresent()) {
            val delivery = opt.value()
            val batchRank = opt.value().batchRank
            val message = delivery.run {
                // The locale banner is built only when the Quebec roulette flag is on and the
                // shopper and customer locales differ; otherwise the result carries a null
                // message.
                if (vm.inStoreRoulette.hasQuebecEnabled() && !isShopperAndCustomerLocaleSame(communicationLocale())) {
                    communicationLocaleBanner(vm.resources)
                } else {
                    null
                }
            }
            Observable.just(ChatResult.ISOrderInfoResult(delivery, batchRank, message))
        } else {
            // No delivery known, so look up the batch rank from the communication response using the topic id
            vm.communicationRepo.getCommunicationSavingLocally(topicId = null)
                .flatMap(ChatBatchRankMapper(vm), false)
        }
    }
}
