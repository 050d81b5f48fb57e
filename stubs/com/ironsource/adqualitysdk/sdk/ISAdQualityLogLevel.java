/* Stand-in for the IronSource ad-quality SDK facade: ads are not rebuilt here, so initialize only takes its settings. */
package com.ironsource.adqualitysdk.sdk;

public enum ISAdQualityLogLevel {
    INFO
}
