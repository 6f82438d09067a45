/*
 * Bundles metrics with an upload status and identifier for protobuf encoding under fixed field
 * numbers.
 */
package com.instacart.monitoring.model.internal

import com.instacart.monitoring.model.external.generated.Metric
import kotlinx.serialization.Serializable
import kotlinx.serialization.protobuf.ProtoNumber
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

/**
 * An omitted id defaults to a fresh random UUID string.
 */
@OptIn(ExperimentalUuidApi::class)
@Serializable
data class MetricsCollection(
  @ProtoNumber(1) val metrics: List<Metric> = emptyList(),
  @ProtoNumber(2) val status: UploadStatus = UploadStatus.QUEUED,
  @ProtoNumber(3) val id: String = Uuid.random().toString(),
)
