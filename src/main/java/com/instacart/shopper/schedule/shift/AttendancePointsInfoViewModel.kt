/*
 * Turns a stream of refresh events into loading, content and error states for the attendance
 * points list. Each refresh switches to a new request, so a response still pending from an earlier
 * refresh is dropped. The response becomes a flat list of rows: a header with the points
 * description, one row per event type, then one row per info section. The error handler sits
 * inside switchMap, so a failed request ends only that refresh, and later refresh events still
 * start new requests.
 */
package com.instacart.shopper.schedule.shift

import android.content.res.Resources
import com.instacart.design.R as DesignR
import com.instacart.shopper.network.dataOrError
import com.instacart.shopper.schedule.impl.R
import com.instacart.trailmix.TMRow
import com.telvaren.mvi.ISLce
import io.reactivex.rxjava3.core.Observable

// Each refresh emits a loading state, then the rows; failures become an error state.
fun Observable<RefreshEvent>.toPointsInfoViewState(
    endpoint: ShiftEndpoint,
    res: Resources,
): Observable<ISLce<List<RowData>>> = switchMap {
    Observable.concat(
        Observable.just<ISLce<List<RowData>>>(ISLce.Loading()),
        endpoint.getAttendancePointsInfo()
            .dataOrError()
            .map { attendancePointsInfo ->
                val rows = ArrayList<RowData>()
                // The header row is always added, even when pointsSection is null, in which case
                // its second label is null. With no event types and no info sections, the list
                // holds only this row.
                rows += RowDataImpl(
                    startLabel1 = res.getString(R.string.attendance_points),
                    startLabel2 = attendancePointsInfo.pointsSection?.description,
                    styles = RowData.LabelStyles(
                        startLabel1 = DesignR.style.ds_title_large,
                        startLabel2 = DesignR.style.ds_body_large_2,
                        bottomPaddingLabel1 = DesignR.dimen.ds_space_12pt
                    ),
                    marginTop = DesignR.dimen.ds_space_4pt,
                    paddingBottom = DesignR.dimen.ds_space_20pt
                )
                val eventsSection = attendancePointsInfo.pointsSection

                // Only the first event row gets a 4pt top margin and no divider, and the rest get
                // zero margin and a top divider, so three event types give NONE, TOP, TOP. A null
                // points value leaves the end label empty. Otherwise the count both picks the
                // plural form and fills its format argument.
                eventsSection?.eventTypes?.forEachIndexed { index, item ->
                    rows += RowDataImpl(
                        startLabel1 = item.title,
                        startLabel2 = item.description,
                        endLabel1 = item.points?.let { res.getQuantityString(R.plurals.points_negative, it.toInt(), it.toInt()) },
                        styles = RowData.LabelStyles(
                            endLabel1 = DesignR.style.ds_body_medium_2_interactive_detrimental
                        ),
                        marginTop = if (index == 0) DesignR.dimen.ds_space_4pt else com.telvaren.coreui.R.dimen.is_spacing_0,
                        dividerPlacement = if (index == 0) TMRow.RowDividerPlacement.NONE else TMRow.RowDividerPlacement.TOP,
                    )
                }
                val infoSections = attendancePointsInfo.infoSections

                infoSections?.forEach {
                    rows += RowDataImpl(
                        startLabel1 = it.title,
                        startLabel2 = it.description,
                        styles = RowData.LabelStyles(
                            startLabel1 = DesignR.style.ds_title_large,
                            startLabel2 = DesignR.style.ds_body_large_2,
                            bottomPaddingLabel1 = DesignR.dimen.ds_space_12pt
                        ),
                        marginTop = DesignR.dimen.ds_space_4pt,
                        paddingBottom = DesignR.dimen.ds_space_20pt
                    )
                }
                rows
            }
            .map { ISLce.Content<List<RowData>>(it) }.toObservable()
    )
        .onErrorReturn { ISLce.Error(null, it) }
}
