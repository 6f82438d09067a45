// Stand-in for the device-signal SDK's record that is ordered by its score.
package com.alvotia.internal;

public final class ScoredRecord {
    public final Double score;

    public ScoredRecord(Double score) {
        this.score = score;
    }
}
