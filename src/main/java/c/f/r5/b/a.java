package c.f.r5.b;

import i.k.b.g_2;

public class a {
    public final String influenceId;
    public final c.f.p5.c.b channel;

    public a(String influenceId, c.f.p5.c.b channel) {
        g_2.d(influenceId, "influenceId");
        g_2.d(channel, "channel");
        // Both fields are final, so an instance never changes after construction.
        this.influenceId = influenceId;
        this.channel = channel;
    }
}
