/* Small working replacement for Firebase Remote Config (see FirebaseRemoteConfig): with no server there is nothing
 * to fetch, so the settings are only taken. */
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {
    public static class Builder {
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings();
        }
    }
}
