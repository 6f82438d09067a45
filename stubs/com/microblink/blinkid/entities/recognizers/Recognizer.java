// Stand-in for Microblink's BlinkID SDK (com.microblink:blinkid), which the registry does not serve. A
// scanner SDK: this one recognizes nothing, so every result stays empty.
package com.microblink.blinkid.entities.recognizers;

/** A recognizer and its result, which stays Empty here. */
public abstract class Recognizer<R extends Recognizer.Result> {
    public abstract R getResult();

    public abstract static class Result {
        public State getResultState() {
            return State.Empty;
        }

        public enum State {
            Empty,
            Uncertain,
            StageValid,
            Valid
        }
    }
}
