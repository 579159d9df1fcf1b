// Replacement for Firebase Remote Config (not served): the settings of a FirebaseRemoteConfig.
package com.google.firebase.remoteconfig;

// Every fetch of the replacement reads the file anew, so the interval has no effect.
public class FirebaseRemoteConfigSettings {

    FirebaseRemoteConfigSettings() {
    }

    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            if (seconds < 0) {
                throw new IllegalArgumentException("Minimum interval between fetches has to be a non-negative number.");
            }
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
