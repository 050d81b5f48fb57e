/* Stand-in for the IronSource ad-quality SDK facade: ads are not rebuilt here, so the settings are only taken. */
package com.ironsource.adqualitysdk.sdk;

public class ISAdQualityConfig {
    public static class Builder {
        public Builder setTestMode(boolean testMode) {
            return this;
        }

        public Builder setLogLevel(ISAdQualityLogLevel logLevel) {
            return this;
        }

        public ISAdQualityConfig build() {
            return new ISAdQualityConfig();
        }
    }
}
