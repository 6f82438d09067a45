package com.instabug.library.percentagefeatures;

import android.content.SharedPreferences;

import com.instabug.library.settings.SettingsManager;
import com.instabug.library.settings.SettingsStore;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Random;

/**
 * Utility class for PercentageFeatures
 */
public abstract class PercentageFeatures {

    /**
     * Update feature percentage and set feature enabled
     *
     * @param featureKey represent feature to be added to percentage features
     * @param beValue    represent feature value passed from the BE
     */
    public static void setFeaturePercentage(double beValue, String featureKey) {
        if (SettingsManager.getInstance() == null) {
            return;
        }

        PercentageFeature feature = getFeatureFromSharedPrefs(featureKey);

        // A zero in either stored value means there is no usable draw, so a new one is made.
        // Otherwise the install keeps its draw across backend updates.
        if (feature.sdkValue == 0 || feature.beValue == 0) {
            feature.sdkValue = getSdkValue();
        }

        // Assigned after the check so that the check sees the stored backend value, not the
        // incoming one.
        feature.beValue = beValue;

        boolean isFeatureEnabled = feature.isEnabled();

        if (SettingsManager.getInstance() != null) {
            if (SettingsStore.getInstance() != null) {
                SharedPreferences.Editor editor = SettingsStore.getInstance().editor;
                if (editor != null) {
                    editor.putString(featureKey.concat("_percentage"), feature.toJson());
                    editor.apply();
                }
            }
            // The enabled flag is set even when the record could not be persisted.
            SettingsManager.getInstance().setFeatureEnabled(featureKey, isFeatureEnabled);
        }
    }


    /**
     * Retrieve a feature by id from the shared preference
     *
     * @param featureKey represent feature to be added to percentage features
     * @return retrieved percentage feature object
     */
    private static PercentageFeature getFeatureFromSharedPrefs(String featureKey) {
        PercentageFeature retrievedFeature = new PercentageFeature();
        if (SettingsStore.getInstance() != null) {
            String featureJson = "";
            SharedPreferences sharedPreferences = SettingsStore.getInstance().sharedPreferences;
            if (sharedPreferences != null) {
                // A missing key yields "", which fromJson treats as malformed, giving zeros and
                // therefore a fresh draw.
                featureJson = sharedPreferences.getString(featureKey.concat("_percentage"), "");
            }
            if (featureJson != null) {
                retrievedFeature.fromJson(featureJson);
            }
        }
        return retrievedFeature;
    }


    /**
     * Generate a random sdk value for a new feature
     *
     * @return generated sdk value for a new feature with 2 digits after the comma
     */
    private static double getSdkValue() {
        int lowerBound = 0;
        int upperBound = 1;
        // Uniform in [0, 1).
        double randomDoubleWithRangeFormat = lowerBound + (new Random().nextDouble() * upperBound);
        BigDecimal toBeTruncated = BigDecimal.valueOf(randomDoubleWithRangeFormat);
        // Rounded to two places; for example, 0.4567 becomes 0.46. Values of 0.995 and up become
        // 1.0, and values below 0.005 become 0.0, which forces a redraw on the next update.
        return toBeTruncated.setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

}
