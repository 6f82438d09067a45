// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.directApi;

import android.content.Context;
import android.graphics.Bitmap;
import com.microblink.blinkid.entities.recognizers.RecognizerBundle;
import com.microblink.blinkid.hardware.orientation.Orientation;
import com.microblink.blinkid.image.InputImage;
import com.microblink.blinkid.metadata.MetadataCallbacks;
import com.microblink.blinkid.recognition.RecognitionSuccessType;
import com.microblink.blinkid.view.recognition.ScanResultListener;

/**
 * Runs the recognizers on single images. Every recognition finishes at once as UNSUCCESSFUL and
 * leaves the recognizers' results empty.
 */
public final class RecognizerRunner {
    private static final RecognizerRunner INSTANCE = new RecognizerRunner();

    private State state = State.OFFLINE;
    private RecognizerBundle bundle;
    private MetadataCallbacks metadataCallbacks;

    private RecognizerRunner() {
    }

    public static RecognizerRunner getSingletonInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, RecognizerBundle bundle, DirectApiErrorListener errorListener) {
        this.bundle = bundle;
        state = State.READY;
    }

    public void setMetadataCallbacks(MetadataCallbacks callbacks) {
        this.metadataCallbacks = callbacks;
    }

    public State getCurrentState() {
        return state;
    }

    public void recognizeBitmap(Bitmap bitmap, Orientation orientation, ScanResultListener listener) {
        listener.onScanningDone(RecognitionSuccessType.UNSUCCESSFUL);
    }

    public void recognizeVideoImage(InputImage image, ScanResultListener listener) {
        listener.onScanningDone(RecognitionSuccessType.UNSUCCESSFUL);
    }

    public void resetRecognitionState(boolean hardReset) {
    }

    public void cancel() {
    }

    public void terminate() {
        bundle = null;
        state = State.OFFLINE;
    }

    public enum State {
        OFFLINE,
        READY
    }

    public interface DirectApiErrorListener {
        void onRecognizerError(Throwable t);
    }
}
