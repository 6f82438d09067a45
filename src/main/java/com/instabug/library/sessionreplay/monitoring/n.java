package com.instabug.library.sessionreplay.monitoring;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.instabug.library.internal.filestore.DataAggregator;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.SetBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rebuilds one m record from a single held JSONObject. `add` replaces the held object, so only the
 * most recently added one is ever read. `aggregate` creates a record only when "session_id" is
 * present, then applies each known key that is present through the matching setter on m. Any
 * exception inside the try block turns the whole result into null. For example,
 * {"session_id":"s1","ibg_logs_count":4} yields a record for "s1" with `a(4)` applied and
 * everything else zero, false or empty.
 */
public final class n implements DataAggregator<m> {

    /**
     * Typed as Object, but `aggregate` casts it to JSONObject before entering its try block. A
     * value of another type passed to the constructor therefore throws a ClassCastException to the
     * caller instead of producing null.
     */
    @Nullable
    public Object a;

    public n(Object data) {
        a = data;
    }

    public n() {
    }

    @Override
    public void add(@NonNull JSONObject data) {
        // Overwrites rather than merges, so two calls to `add` keep only the second object.
        this.a = data;
    }

    @Nullable
    @Override
    public m aggregate() {
        JSONObject data = (JSONObject) this.a;
        // This is the case for the no-argument constructor when `add` was never called.
        if (data == null) {
            return null;
        }
        try {
            m result = null;

            // Without "session_id" the result stays null, and every later step is skipped because
            // each one also checks `result != null`. The method then returns null even if count
            // keys are present.
            JSONObject objectForSessionId = !data.has("session_id") ? null : data;
            String sessionId = objectForSessionId != null ? objectForSessionId.optString("session_id") : null;
            if (sessionId != null) {
                // Every field starts at zero or false, and the error set starts empty and mutable
                // so that the merge step further down has a set to add into.
                result = new m(sessionId, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, false, new LinkedHashSet<String>(), false);
            }

            JSONObject objectForIbgLogsCount = !data.has("ibg_logs_count") ? null : data;
            // Presence of the key decides whether the setter runs. A present value that `optLong`
            // cannot read as a number still gives 0 and overwrites the starting value.
            Long ibgLogsCount = objectForIbgLogsCount != null ? objectForIbgLogsCount.optLong("ibg_logs_count") : null;
            if (ibgLogsCount != null && result != null) {
                result.a(ibgLogsCount);
            }

            JSONObject objectForNetworkLogsCount = !data.has("network_logs_count") ? null : data;
            Long networkLogsCount = objectForNetworkLogsCount != null ? objectForNetworkLogsCount.optLong("network_logs_count") : null;
            if (networkLogsCount != null && result != null) {
                result.b(networkLogsCount);
            }

            JSONObject objectForUserStepsCount = !data.has("user_steps_count") ? null : data;
            Long userStepsCount = objectForUserStepsCount != null ? objectForUserStepsCount.optLong("user_steps_count") : null;
            if (userStepsCount != null && result != null) {
                result.h(userStepsCount);
            }

            JSONObject objectForScreenshotMetadataCount = !data.has("screenshots_metadata_count") ? null : data;
            Long screenshotsMetadataCount = objectForScreenshotMetadataCount != null ? objectForScreenshotMetadataCount.optLong("screenshots_metadata_count") : null;
            if (screenshotsMetadataCount != null && result != null) {
                result.e(screenshotsMetadataCount);
            }

            JSONObject objectForScreenshotsCount = !data.has("screenshots_count") ? null : data;
            Long screenshotsCount = objectForScreenshotsCount != null ? objectForScreenshotsCount.optLong("screenshots_count") : null;
            if (screenshotsCount != null && result != null) {
                result.d(screenshotsCount);
            }

            JSONObject objectForSamplingDropsV2 = !data.has("sampling_drops") ? null : data;
            Long samplingDropsV2 = objectForSamplingDropsV2 != null ? objectForSamplingDropsV2.optLong("sampling_drops") : null;
            if (samplingDropsV2 != null && result != null) {
                result.c(samplingDropsV2);
            }

            JSONObject objectForSessionStorageViolationDropsV2 = !data.has("session_storage_violation_drops") ? null : data;
            Long sessionStorageViolationDropsV2 = objectForSessionStorageViolationDropsV2 != null ? objectForSessionStorageViolationDropsV2.optLong("session_storage_violation_drops") : null;
            if (sessionStorageViolationDropsV2 != null && result != null) {
                result.g(sessionStorageViolationDropsV2);
            }

            JSONObject objectForScreenshotsViolationDropsV2 = !data.has("screenshots_storage_violation_drops") ? null : data;
            Long screenshotsViolationDropsV2 = objectForScreenshotsViolationDropsV2 != null ? objectForScreenshotsViolationDropsV2.optLong("screenshots_storage_violation_drops") : null;
            if (screenshotsViolationDropsV2 != null && result != null) {
                result.f(screenshotsViolationDropsV2);
            }

            JSONObject objectForAggregateStorageViolation = !data.has("aggregate_storage_violation") ? null : data;
            // A present value that `optBoolean` cannot read as a boolean yields false.
            Boolean aggregateStorageViolation = objectForAggregateStorageViolation != null ? objectForAggregateStorageViolation.optBoolean("aggregate_storage_violation") : null;
            if (aggregateStorageViolation != null && result != null) {
                result.a(aggregateStorageViolation);
            }

            // There is no presence check here, because `optJSONArray` returns null for a missing
            // key or a value that is not an array, and the block is then skipped.
            JSONArray objectArray = data.optJSONArray("errors");
            if (objectArray != null) {
                SetBuilder<String> list = new SetBuilder<String>();

                int length = objectArray.length();
                // An exception thrown while reading an element reaches the catch below and
                // discards the whole record, not just its errors.
                for (int i = 0; i < length; i++) {
                    list.add(objectArray.getString(i));
                }

                // SetBuilder collapses duplicates, so ["x","x"] becomes {"x"}. The copy into a
                // mutable set is then merged into the record's own set, which also ignores strings
                // it already holds.
                Set<String> errorsList = CollectionsKt.toMutableSet(list.build());

                if (result != null) {
                    Set<String> errors = result.b();
                    if (errors != null) {
                        errors.addAll(errorsList);
                    }
                }
            }

            JSONObject objectForSampledFlag = !data.has("sdk_sampled") ? null : data;
            Boolean sampledFlag = objectForSampledFlag != null ? objectForSampledFlag.optBoolean("sdk_sampled") : null;
            if (sampledFlag != null && result != null) {
                result.b(sampledFlag);
            }

            return result;
        } catch (Throwable throwable) {
            return null;
        }
    }
}
