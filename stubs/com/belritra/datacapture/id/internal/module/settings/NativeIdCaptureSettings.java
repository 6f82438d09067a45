// Stand-in for the scanning SDK's native ID-capture settings (a class of its native bridge). They name
// the scanner, the images a result carries, how it is anonymized and the ID licence. The default
// settings (create) read the front side's printed fields, pass no images, anonymize nothing and hold no
// licence key, so an ID backend built on them reports the key as missing.
package com.belritra.datacapture.id.internal.module.settings;

import com.belritra.datacapture.id.data.IdAnonymizationMode;
import com.belritra.datacapture.id.data.IdImageType;

public abstract class NativeIdCaptureSettings {
    public abstract NativeIdCaptureScanner getScannerType();

    public abstract boolean getShouldPassImageTypeToResult(IdImageType type);

    public abstract IdAnonymizationMode getAnonymizationMode();

    public abstract String getLicenseKey();

    public abstract String getLicensee();

    public static NativeIdCaptureSettings create() {
        return new DefaultSettings();
    }

    private static final class DefaultSettings extends NativeIdCaptureSettings {
        private final NativeIdCaptureScanner scanner = new NativeIdCaptureScanner() {
            @Override
            public boolean isFull() {
                return false;
            }

            @Override
            public boolean isVizEnabled() {
                return true;
            }
        };

        @Override
        public NativeIdCaptureScanner getScannerType() {
            return scanner;
        }

        @Override
        public boolean getShouldPassImageTypeToResult(IdImageType type) {
            return false;
        }

        @Override
        public IdAnonymizationMode getAnonymizationMode() {
            return IdAnonymizationMode.NONE;
        }

        @Override
        public String getLicenseKey() {
            return null;
        }

        @Override
        public String getLicensee() {
            return null;
        }
    }
}
