/*
 * Immutable pair of an influence id and its channel; the constructor rejects null arguments
 * through Kotlin's Intrinsics checks.
 */
package com.onesignal.outcomes.domain;

import com.onesignal.influence.domain.OSInfluenceChannel;

import kotlin.jvm.internal.Intrinsics;

public class OSCachedUniqueOutcome {
    public final String influenceId;
    public final OSInfluenceChannel channel;

    public OSCachedUniqueOutcome(String influenceId, OSInfluenceChannel channel) {
        // checkNotNullParameter throws on null and names the offending parameter.
        Intrinsics.checkNotNullParameter(influenceId, "influenceId");
        Intrinsics.checkNotNullParameter(channel, "channel");
        // Both fields are final, so an instance never changes after construction.
        this.influenceId = influenceId;
        this.channel = channel;
    }
}
