// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.entities.recognizers;

/** The recognizers that a RecognizerRunner runs together. */
public class RecognizerBundle {
    private final Recognizer<?>[] recognizers;

    public RecognizerBundle(Recognizer<?>... recognizers) {
        this.recognizers = recognizers;
    }

    public Recognizer<?>[] getRecognizers() {
        return recognizers;
    }
}
