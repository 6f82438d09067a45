package com.instabug.library.percentagefeatures;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A rollout gate: the feature is on when this install's random value does not exceed the backend
 * percentage.
 */
public final class PercentageFeature {
    /**
     * Value set from the BE
     */
    public double beValue = 0;

    /**
     * Randomly generated per SDK
     */
    public double sdkValue = 0;

    public PercentageFeature() {
    }

    /**
     * Check if feature is enabled
     *
     * @return true if feature is enabled, false otherwise
     */
    public boolean isEnabled() {
        // A zero backend value always disables, even when sdkValue is also 0. For example, be 0.30
        // with sdk 0.25 is enabled, but sdk 0.31 is not.
        return beValue != 0 && sdkValue <= beValue;
    }

    /**
     * Create a {@link PercentageFeature} object from a json string
     *
     * @param json string represent {@link PercentageFeature}
     */
    public void fromJson(String json) {
        // Null or malformed input resets both values to 0, which reads as disabled.
        if (json != null) {
            try {
                JSONObject percentageJson = new JSONObject(json);
                beValue = percentageJson.optDouble("be_value", 0);
                sdkValue = percentageJson.optDouble("sdk_value", 0);
            } catch (JSONException e) {
                beValue = 0;
                sdkValue = 0;
            }
        } else {
            beValue = 0;
            sdkValue = 0;
        }
    }


    /**
     * Convert {@link PercentageFeature} object to JsonString
     *
     * @return string represent feature json, or an empty string on failure
     */
    public String toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("be_value", beValue);
            json.put("sdk_value", sdkValue);
        } catch (JSONException e) {
            // An empty result is read back by fromJson as malformed, giving zeros.
            return "";
        }
        return json.toString();
    }
}
