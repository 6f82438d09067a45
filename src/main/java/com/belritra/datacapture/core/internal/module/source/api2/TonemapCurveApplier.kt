/*
 * Turns a NativeTonemapCurve choice into Camera2 tonemap settings on a CaptureRequestSettings
 * object, writing only when the choice differs from the last one seen. NONE selects fast tonemap
 * mode. LINEAR, GAMMA22 and SRGB select contrast-curve mode, with one fixed control-point table
 * shared by all three color channels. Exceptions raised while writing settings are logged and
 * rethrown.
 */
package com.belritra.datacapture.core.internal.module.source.api2

import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.params.TonemapCurve
import com.belritra.datacapture.core.internal.module.source.NativeTonemapCurve
import com.belritra.datacapture.core.internal.module.utils.DebugLogger

internal class TonemapCurveApplier {
    /**
     * Control points (input, output pairs) of the supported tone mapping curves.
     */
    companion object {
        // Linear curve - just 0,1.
        private val LINEAR_CURVE =
            floatArrayOf(
                0.0f,
                0.0f,
                1.0f,
                1.0f,
            )

        /**
         * Holds 32 floats, which make sixteen input/output pairs, with inputs spaced 0.0667 apart
         * from 0 to 1.
         */
        private val GAMMA22_CURVE =
            floatArrayOf(
                0.0000f,
                0.0000f,
                0.0667f,
                0.2920f,
                0.1333f,
                0.4002f,
                0.2000f,
                0.4812f,
                0.2667f,
                0.5484f,
                0.3333f,
                0.6069f,
                0.4000f,
                0.6594f,
                0.4667f,
                0.7072f,
                0.5333f,
                0.7515f,
                0.6000f,
                0.7928f,
                0.6667f,
                0.8317f,
                0.7333f,
                0.8685f,
                0.8000f,
                0.9035f,
                0.8667f,
                0.9370f,
                0.9333f,
                0.9691f,
                1.0000f,
                1.0000f,
            )

        /**
         * Uses the same sixteen inputs as GAMMA22_CURVE but with different outputs.
         */
        private val SRGB_CURVE =
            floatArrayOf(
                0.0000f,
                0.0000f,
                0.0667f,
                0.2864f,
                0.1333f,
                0.4007f,
                0.2000f,
                0.4845f,
                0.2667f,
                0.5532f,
                0.3333f,
                0.6125f,
                0.4000f,
                0.6652f,
                0.4667f,
                0.7130f,
                0.5333f,
                0.7569f,
                0.6000f,
                0.7977f,
                0.6667f,
                0.8360f,
                0.7333f,
                0.8721f,
                0.8000f,
                0.9063f,
                0.8667f,
                0.9389f,
                0.9333f,
                0.9701f,
                1.0000f,
                1.0000f,
            )
    }

    /**
     * Holds the last curve passed to applyCurve. Because it starts at NONE, a first call with NONE
     * returns without writing any setting.
     */
    private var currentCurve: NativeTonemapCurve = NativeTonemapCurve.NONE

    fun applyCurve(
        requestSettings: CaptureRequestSettings,
        toneMappingCurve: NativeTonemapCurve,
    ) {
        // Compares the request against the last one seen: calling with SRGB twice in a row writes
        // the settings only once.
        if (currentCurve != toneMappingCurve) {
            currentCurve = toneMappingCurve
        } else {
            return // Nothing changed in the request settings.
        }

        if (toneMappingCurve == NativeTonemapCurve.NONE) {
            // no correction needed
            try {
                // Only the mode key is written on this path.
                requestSettings[CaptureRequest.TONEMAP_MODE] = CaptureRequest.TONEMAP_MODE_FAST
            } catch (e: Exception) {
                // The exception is logged through DebugLogger, and the caller still receives the
                // original one.
                DebugLogger.error("Exception caught in listener method. Rethrowing...", e)
                throw e
            }
            return
        }

        var ctrlPoints: FloatArray? = null
        // Any enum value other than the three listed leaves ctrlPoints null, so nothing is
        // written, even though currentCurve already holds that value.
        when (toneMappingCurve) {
            NativeTonemapCurve.LINEAR -> {
                ctrlPoints = LINEAR_CURVE
            }
            NativeTonemapCurve.GAMMA22 -> {
                ctrlPoints = GAMMA22_CURVE
            }
            NativeTonemapCurve.SRGB -> {
                ctrlPoints = SRGB_CURVE
            }
            else -> {}
        }
        var toApply: TonemapCurve? = null
        if (ctrlPoints != null) {
            // using the same curve for all color channels
            toApply = TonemapCurve(ctrlPoints, ctrlPoints, ctrlPoints)
        }

        // Camera2 applies TONEMAP_CURVE only while TONEMAP_MODE is CONTRAST_CURVE, so both keys
        // are set together in the same settings object.
        if (toApply != null) {
            try {
                requestSettings[CaptureRequest.TONEMAP_MODE] =
                    CaptureRequest.TONEMAP_MODE_CONTRAST_CURVE
                requestSettings[CaptureRequest.TONEMAP_CURVE] = toApply
            } catch (e: Exception) {
                DebugLogger.error("Exception caught in listener method. Rethrowing...", e)
                throw e
            }
        }
    }
}
