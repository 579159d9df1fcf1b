// Stand-in for OneSignal (not served): the channel of an influence, named by c/f/r5/b/a.
package com.onesignal.influence.domain;

public enum OSInfluenceChannel {
    IAM,
    NOTIFICATION
}
