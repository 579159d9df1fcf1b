package c.f.r5.b;

public final class d_2 {
    public e_2 directBody;
    public e_2 indirectBody;

    public d_2(e_2 directBody, e_2 indirectBody) {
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
