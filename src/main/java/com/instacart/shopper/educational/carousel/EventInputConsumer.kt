package com.instacart.shopper.educational.carousel

import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands each screen event to the view model.
 */
internal class EventInputConsumer(private val vm: EducationalCarouselVM) : Consumer<EducationalCarouselEvent> {
    override fun accept(event: EducationalCarouselEvent) {
        vm.processInput(event)
    }
}
