package app.billing;

public final class NoopListener implements c.d.a.c.a.x.c_2 {
    public static final NoopListener INSTANCE = new NoopListener();

    @Override
    public final void a(c.d.a.c.a.x.b status) {
    }
}
