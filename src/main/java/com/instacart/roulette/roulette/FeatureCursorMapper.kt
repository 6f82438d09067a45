/*
 * Turns one row of the feature table into a Feature: invoke reads the eight columns by position
 * and passes them, in the same order, to the wrapped eight-argument function.
 */
package com.instacart.roulette.roulette

import com.instacart.roulette.cache.Feature
import com.squareup.sqldelight.db.SqlCursor

internal class FeatureCursorMapper(
  private val `function`: Function8<@ParameterName(name = "feature_name") kotlin.String, @ParameterName(name = "variant") kotlin.String, @ParameterName(name = "version") kotlin.Long, @ParameterName(name = "ruleset") kotlin.String, @ParameterName(name = "partition_key") kotlin.String, @ParameterName(name = "partition_value") kotlin.String, @ParameterName(name = "reason") kotlin.String, @ParameterName(name = "track_exposure") kotlin.Long, com.instacart.roulette.cache.Feature>,
) :
    Function1<SqlCursor, com.instacart.roulette.cache.Feature> {
    /**
     * Positions 0 to 7 follow the CREATE TABLE column order that SELECT * keeps, and every column
     * is NOT NULL. version and track_exposure are read as Long because they are INTEGER columns.
     */
    override fun invoke(cursor: SqlCursor): Feature {
        val featureName: String = cursor.getString(0)!!
        val variant: String = cursor.getString(1)!!
        val version: Long = cursor.getLong(2)!!
        val ruleset: String = cursor.getString(3)!!
        val partitionKey: String = cursor.getString(4)!!
        val partitionValue: String = cursor.getString(5)!!
        val reason: String = cursor.getString(6)!!
        val trackExposure: Long = cursor.getLong(7)!!

        return function.invoke(featureName, variant, version, ruleset, partitionKey, partitionValue, reason, trackExposure)
    }
}
