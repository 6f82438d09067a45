package com.instacart.shopper.api.analytics

object ISAnalytics {
    @JvmInline
    value class Prop(val name: String) {
        /**
         * Prints the wrapped name inside a label, e.g. Prop(name=store_id), not the bare string.
         */
        override fun toString(): String = "Prop(name=$name)"
    }

    object Action {
        object Delivering {
            /**
             * The trailing dot joins prefix and suffix, e.g. "navigate.tapped" yields
             * "delivering_to_customer.navigate.tapped".
             */
            private const val DELIVERING_TO_CUSTOMER = "delivering_to_customer."

            /**
             * Fired when a navigation is initiated from the Delivering to Customer screen
             */
            @JvmField
            val Navigate = DELIVERING_TO_CUSTOMER + "navigate.tapped"

            /**
             * Fired when the Shopper opens the Shop / Item list from the Delivering to Customer screen
             */
            @JvmField
            val ViewItems = DELIVERING_TO_CUSTOMER + "view_items.tapped"

            /**
             * Fired when the Shopper attempts to make a call to the Customer
             */
            @JvmField
            val Call = DELIVERING_TO_CUSTOMER + "call.tapped"

            /**
             * Fired when the Shopper attempts to make a call to the Gift Recipient
             */
            @JvmField
            val CallGift = DELIVERING_TO_CUSTOMER + "call_gift.tapped"

            /**
             * Fired when the Shopper opens the customer chat conversation window from the Delivering to Customer screen
             */
            @JvmField
            val Chat = DELIVERING_TO_CUSTOMER + "chat.tapped"

            /**
             * Fired when the Shopper taps the button to confirm delivery arrival
             */
            @JvmField
            val ConfirmArrivalTapped = DELIVERING_TO_CUSTOMER + "confirm_arrival.tapped"

            /**
             * Fired when the Shopper confirms actually delivering the order to the customer
             */
            @JvmField
            val ConfirmArrivalConfirmed = DELIVERING_TO_CUSTOMER + "confirm_arrival.confirmed"

            /**
             * Unlike its neighbours this name has no action suffix such as .tapped, so it resolves to
             * exactly "delivering_to_customer.apartment_locations".
             */
            @JvmField
            val ApartmentLocations = DELIVERING_TO_CUSTOMER + "apartment_locations"

            /**
             * Fired when the Shopper copies the listed delivery address or gate instructions
             */
            @JvmField
            val AddressCopied = DELIVERING_TO_CUSTOMER + "address_view.tapped"

            /**
             * Fired when the Shopper sees geo warning when they haven't arrived yet
             */
            @JvmField
            val GeoWarningSheetDisplayed = DELIVERING_TO_CUSTOMER + "geo_warning_sheet.displayed"

            /**
             * Fired when the Shopper selects navigate from geo warning when they haven't arrived yet
             */
            @JvmField
            val GeoWarningSheetNavigate = DELIVERING_TO_CUSTOMER + "geo_warning_sheet.navigate"

            /**
             * Fired when the Shopper selects exit from geo warning when they haven't arrived yet
             */
            @JvmField
            val GeoWarningSheetExit = DELIVERING_TO_CUSTOMER + "geo_warning_sheet.exit"

            /**
             * Fired when the Shopper taps the button to confirm delivery arrival from current location error
             */
            @JvmField
            val FailedGettingCurrentLocationConfirmArrivalTapped = DELIVERING_TO_CUSTOMER +
                    "failed_getting_current_location.confirm_arrival.tapped"

            /**
             * Fired when the Shopper taps the button to confirm delivery arrival without a location
             */
            @JvmField
            val NoLocationConfirmArrivalTapped = DELIVERING_TO_CUSTOMER + "no_location.confirm_arrival.tapped"

            /**
             * Fired when the Shopper presses the button to upload and image for an unattended delivery
             */
            @JvmField
            val UnattendedImage = DELIVERING_TO_CUSTOMER + "unattended_image"

            /**
             * Fired when a drop off is marked as complete on the Delivery Completed screen
             */
            @JvmField
            val DeliveryCompletedSwipe = "delivery_completed.swiped"

            /**
             * Fired when the Shopper is unable to Confirm Arrival due to having unread DM messages
             */
            @JvmField
            val UnreadChatsWarning = DELIVERING_TO_CUSTOMER + "unread_chats_warning.displayed"

            /**
             * Not built from the screen prefix, so the event name is exactly "delivery_step.retry" and
             * changing the prefix leaves it untouched.
             */
            @JvmField
            val InstructStepRetry = "delivery_step.retry"
        }
    }
}
