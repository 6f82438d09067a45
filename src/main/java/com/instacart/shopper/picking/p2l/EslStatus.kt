package com.instacart.shopper.picking.p2l

/**
 * Status of the ESL device, reported as an analytics event property.
 *
 * | Key          | Type      | Note                                                       |
 * | ---          | ---       | ---                                                        |
 * | esl_status   | String    | Most recent esl_status of the ESL                          |
 */
enum class EslStatus(val value: String) {
    /**
     * The strings are the reported esl_status values. Renaming one changes what analytics
     * receives.
     */
    TURNED_ON("turned_on"),
    TURNED_OFF("turned_off"),
    ERROR("error"),
}
