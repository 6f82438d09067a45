/*
 * Reduces each Loading, Content or Error result onto the previous view state, always returning a
 * copy rather than changing the old one. Content is split by result type: a load builds the hour
 * rows, a click toggles one row, a save sets the final flag, and an acknowledgement clears the
 * error. Rows are styled by their selection, and the load and click paths use the same two style
 * sets.
 */
package com.instacart.telvaren.v2.schedule

import android.app.Application
import com.instacart.design.R as DesignR
import com.instacart.telvaren.R
import com.instacart.shopper.core.errors.ISErrorContent
import com.instacart.shopper.core.errors.R as ErrorsR
import com.instacart.shopper.localization.buildClockRangeString
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.functions.BiFunction
import java.util.TimeZone

internal class RenderStateReducer(private val vm: ISSelectWaitlistHoursVM) :
    BiFunction<ISWaitlistHoursViewState, ISLce<ISSelectWaitlistHoursResult>, ISWaitlistHoursViewState> {

    override fun apply(
        previous: ISWaitlistHoursViewState,
        lce: ISLce<ISSelectWaitlistHoursResult>
    ): ISWaitlistHoursViewState {
        return when (lce) {
            is ISLce.Loading -> {
                // Loading keeps the title, items and error, so the old list stays visible under
                // the spinner.
                previous.copy(
                    showLoading = true
                )
            }
            is ISLce.Content -> when (val result = lce.contentPacket) {
                is ISSelectWaitlistHoursLoadResult -> {
                    val waitlistableHours = result.waitlistableHours

                    // One row per returned hour, with start and end formatted in the response's
                    // time zone, looked up by its id string. Position counts the people ahead plus
                    // one when the shopper is already waitlisted: numAhead 3 gives "4" if
                    // waitlisted and "3" if not.
                    val items = waitlistableHours.hours.map {
                        ISWaitlistHoursListItem(
                            time = buildClockRangeString(vm.getApplication<Application>(), it.startsAt, TimeZone.getTimeZone(waitlistableHours.timeZone), it.endsAt, TimeZone.getTimeZone(waitlistableHours.timeZone)),
                            startsAt = it.startsAt,
                            endsAt = it.endsAt,
                            timeZoneString = waitlistableHours.timeZone,
                            selected = it.waitlisted,
                            styles = if (it.waitlisted) {
                                // Selected rows use the grayscale colors and the selected person
                                // icon, and unselected rows use the brand colors and the
                                // unselected icon.
                                ISWaitlistHourItemStyles(
                                    DesignR.color.ds_system_grayscale_00,
                                    DesignR.color.ds_system_grayscale_00,
                                    R.drawable.is_waitlist_person_selected
                                )
                            } else {
                                ISWaitlistHourItemStyles(
                                    DesignR.color.ds_brand_secondary_dark,
                                    DesignR.color.ds_brand_secondary_regular,
                                    R.drawable.is_waitlist_person_unselected
                                )
                            },
                            position = "${it.numAhead + if (it.waitlisted) 1 else 0}"
                        )
                    }

                    // error is left as it was.
                    previous.copy(
                        showLoading = false,
                        title = waitlistableHours.title,
                        subtitle = waitlistableHours.subtitle,
                        items = items
                    )
                }

                ISSelectWaitlistHoursErrorAcknowledgedResult -> {
                    // Only the error is reset, and the rest of the state is kept.
                    previous.copy(error = null)
                }

                ISSelectWaitlistHoursSaveResult -> {
                    // Copies every field and sets the last flag to true. showLoading carries over,
                    // so it is still true after the save's Loading.
                    ISWaitlistHoursViewState(
                        previous.showLoading,
                        previous.title,
                        previous.subtitle,
                        previous.items,
                        previous.error,
                        true
                    )
                }

                is ISSelectWaitlistHoursItemClickResult -> {
                    val item = result.item
                    // The new selection is the opposite of the row's current one. Position is not
                    // recomputed, so it keeps the value from the load.
                    val newWaitlisted = !item.selected

                    val newItem = item.copy(
                        selected = newWaitlisted,
                       styles = if (newWaitlisted) {
                           ISWaitlistHourItemStyles(
                                   DesignR.color.ds_system_grayscale_00,
                                   DesignR.color.ds_system_grayscale_00,
                                   R.drawable.is_waitlist_person_selected
                           )
                       } else {
                           ISWaitlistHourItemStyles(
                                   DesignR.color.ds_brand_secondary_dark,
                                   DesignR.color.ds_brand_secondary_regular,
                                   R.drawable.is_waitlist_person_unselected
                           )
                       }
                    )

                    // Rows are matched by equality with the clicked row, so any row equal to it in
                    // every field is replaced too, and a stale item matches nothing. Items is
                    // non-null only after a load, so a click before one throws.
                    val newItems = previous.items!!.map {
                        if (item == it) {
                            newItem
                        } else {
                            it
                        }
                    }

                    previous.copy(
                        items = newItems
                    )
                }

            }
            is ISLce.Error -> {
                // Any failure, from a load or a save, hides loading and shows the same generic
                // message. The throwable itself is not put in the state.
                previous.copy(
                    showLoading = false,
                    error = ISErrorContent(messageId = ErrorsR.string.error_unexpectedError)
                )
            }
        }
    }
}
