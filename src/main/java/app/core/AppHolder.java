package app.core;

import c.f.m3;

import com.brarevia.gradientbackgroundquote.RanginApp;

/**
 * Wraps the RanginApp given at construction; the final reference is never reassigned.
 */
public final class AppHolder implements m3.u {
    public final RanginApp app;

    public AppHolder(RanginApp app) {
        this.app = app;
    }
}
