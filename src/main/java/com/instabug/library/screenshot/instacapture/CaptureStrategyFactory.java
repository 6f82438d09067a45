/*
 * Builds a CaptureTask for a request from three parts: a masking-rect collector whose filter
 * matches private nodes plus every mapped image type, a weak reference to the request's activity,
 * and a strategy chosen from the media-projection setting and the request id.
 */
package com.instabug.library.screenshot.instacapture;

import com.instabug.library.instacapture.WeakReferenceHolder;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.settings.SettingsManager;

import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.Set;

import kotlin.collections.SetsKt;

public interface CaptureStrategyFactory {
    static CaptureTask create(CaptureRequest2 captureRequest) {
        Object screenOffHandler = CoreServiceLocator.getScreenOffHandler();
        Set filters = SetsKt.mutableSetOf(new NodeFilter[]{PrivateNodeFilter.INSTANCE});
        filters.addAll((Collection) ImageTypeMapper.INSTANCE.getMappedTypes());
        CompositeNodeFilter compositeNodeFilter = new CompositeNodeFilter(filters);
        MaskingLambda maskingLambda = new MaskingLambda();
        MaskingRectCollector maskingRectCollector = new MaskingRectCollector(compositeNodeFilter, maskingLambda);
        WeakReferenceHolder weakReferenceHolder = new WeakReferenceHolder();
        // Held weakly so the task does not by itself keep the activity from being collected.
        weakReferenceHolder.reference = new WeakReference<>(captureRequest.getActivity());
        BaseCaptureStrategy.Companion companion = BaseCaptureStrategy.COMPANION;
        boolean mediaProjectionEnabled = SettingsManager.getInstance().isScreenshotByMediaProjectionEnabled();
        CaptureStrategy strategy = null;
        // COMPANION is never null, so this is true exactly when media-projection capture is
        // enabled.
        if ((!mediaProjectionEnabled ? null : companion) != null) {
            int requestId = captureRequest.getRequestId();
            // Id 0 picks MediaProjection and id 1 picks Direct; any other id leaves strategy null.
            if (requestId != 0) {
                if (requestId == 1) {
                    strategy = DirectCaptureStrategy.INSTANCE;
                }
            } else {
                strategy = MediaProjectionCaptureStrategy.INSTANCE;
            }
        }
        // Null falls back to Rx, for example with the setting off, or with the setting on and id
        // 2.
        CaptureStrategy captureStrategy = strategy == null ? RxScreenshotCaptureStrategy.INSTANCE : strategy;
        return new CaptureTask(captureRequest.getCallback(), weakReferenceHolder, captureStrategy, maskingRectCollector);
    }
}
