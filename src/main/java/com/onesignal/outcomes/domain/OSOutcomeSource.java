/*
 * Pairs the direct and the indirect body of an outcome source; both fields are public, mutable and
 * may be null.
 */
package com.onesignal.outcomes.domain;

public final class OSOutcomeSource {
    public OSOutcomeSourceBody directBody;
    public OSOutcomeSourceBody indirectBody;

    public OSOutcomeSource(OSOutcomeSourceBody directBody, OSOutcomeSourceBody indirectBody) {
        this.directBody = directBody;
        this.indirectBody = indirectBody;
    }

    /**
     * Reports itself as OSOutcomeSource; either body may print as null.
     */
    @Override
    public String toString() {
        return "OSOutcomeSource{" +
                "directBody=" + directBody +
                ", indirectBody=" + indirectBody +
                '}';
    }
}
