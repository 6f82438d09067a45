/*
 * Serves a zone's heat map by combining the copy stored in the local database with a server fetch.
 * fetchZoneHeatMap emits a Loading marker first, then the stored row. Each Loading or Error result
 * starts loadZoneHeatMapFromServerSavingLocally, while stored content passes straight through. The
 * server path builds the query parameters, calls the endpoint, and writes the result to the
 * database before emitting it.
 */
package com.instacart.telvaren.v2.dashboard.ondemand

import com.instacart.shopper.dao.heatmap.ZoneHeatMapDaoImpl
import com.instacart.shopper.data.heatmap.ZoneHeatMapData
import com.telvaren.mvi.ISLce
import com.squareup.sqldelight.runtime.rx3.asObservable
import com.squareup.sqldelight.runtime.rx3.mapToOneNonNull
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class HeatMapRepoApiImpl(
    val heatMapEndpoint: ISHeatMapEndpoint,
    val zoneHeatMapDao: ZoneHeatMapDaoImpl
) {

    fun fetchZoneHeatMap(zoneId: Long): Observable<ZoneHeatMapData> {
        // Cached heat map from the local database, wrapped in an LCE
        val storedHeatMap = zoneHeatMapDao.db.zoneHeatMapDboQueries.select(zoneId)
            .asObservable()
            .mapToOneNonNull()
            .map(ZoneHeatMapDboMapper)
            .map<ISLce<ZoneHeatMapData>> { ISLce.Content(it) }
            .onErrorReturn {
                // A query failure becomes an Error result, which starts a server fetch instead of
                // ending the stream.
                ISLce.Error(error = it)
            }

        // Because Loading always comes first, every subscription starts a server request, even
        // when a stored copy exists.
        val cached = Observable.concatArray(Observable.just(ISLce.Loading<ZoneHeatMapData>()), storedHeatMap)
        return cached
            .observeOn(Schedulers.io())
            .flatMap({ result ->
                when (result) {
                    is ISLce.Content -> {
                        val cachedHeatMap = result.contentPacket
                        val timeSinceLastUpdate =
                            System.currentTimeMillis() - cachedHeatMap.updatedAt.time
                        Observable.just(result.contentPacket)
                    }
                    is ISLce.Error, is ISLce.Loading -> {
                        loadZoneHeatMapFromServerSavingLocally(null, zoneId)
                    }
                }
            }, false)
    }

    fun loadZoneHeatMapFromServerSavingLocally(
        data: ZoneHeatMapData?,
        zoneId : Long
    ): Observable<ZoneHeatMapData> {
        val params = hashMapOf<String, Any>()
        params["zone_id"] = zoneId
        // Null data counts as zone 0. When data.zoneId equals zoneId (say both are 5), only the
        // heat map is requested, and it is then merged with the stored zone.
        val cachedZone = (data?.zoneId ?: 0L) == zoneId
        if (cachedZone) {
            params["heat_map_only"] = true
        }
        return Observable.fromSupplier { heatMapEndpoint }
            .observeOn(Schedulers.io())
            .flatMap({ api ->
                val result = api.fetchCurrentZoneMap(params).toObservable()
                result
            })
            .filter {
                // A response without data is dropped, so that call emits nothing.
                it.data != null
            }
            .map {
                it.data!!
            }
            .flatMap { response ->
                val heatMap = if (cachedZone) {
                    ZoneHeatMapData(zone = data!!.zone, heatmap = response.heatmap, zoneId = data.zoneId)
                } else {
                    response
                }
                // The save finishes before the heat map is emitted downstream.
                Completable.fromAction {
                    zoneHeatMapDao.saveZoneHeatMapNow(heatMap)
                }
                    .subscribeOn(Schedulers.io())
                    .andThen(Observable.just(heatMap))
        }
    }

}
