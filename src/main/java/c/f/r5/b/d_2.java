package c.f.r5.b;

import com.onesignal.outcomes.domain.OSOutcomeSourceBody;

public final class d_2 {
    public OSOutcomeSourceBody directBody;
    public OSOutcomeSourceBody indirectBody;

    public d_2(OSOutcomeSourceBody directBody, OSOutcomeSourceBody indirectBody) {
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
