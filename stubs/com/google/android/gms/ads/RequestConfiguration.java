// Stand-in for Google Mobile Ads (not served): global request settings (test devices); the
// stand-ins ignore them.
package com.google.android.gms.ads;

import java.util.List;

public class RequestConfiguration {

    RequestConfiguration() {
    }

    public static class Builder {
        public Builder setTestDeviceIds(List<String> ids) {
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration();
        }
    }
}
