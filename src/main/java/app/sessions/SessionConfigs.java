/*
 * Holds five optional session settings, any of which may be null, and gives them value semantics.
 * equals compares every field with null-safe equality, and hashCode folds the same five fields
 * with the usual multiply-by-31 scheme. toString lists them by name. Two instances built from the
 * same values therefore behave as one key in hash maps and sets.
 */
package app.sessions;

import kotlin.jvm.internal.Intrinsics;

public final class SessionConfigs {
   private final Integer cacheDuration;
   private final Long cacheUpdatedTime;
   private final Boolean sessionEnabled;
   private final Integer sessionRestartTimeout;
   private final Double sessionSamplingRate;

   /**
    * The argument order is enabled, sampling rate, restart timeout, cache duration, cache updated
    * time, which differs from the field declarations. The two Integer arguments are easy to swap
    * by mistake.
    */
   public SessionConfigs(Boolean sessionEnabled, Double sessionSamplingRate, Integer sessionRestartTimeout, Integer cacheDuration, Long cacheUpdatedTime) {
      this.sessionEnabled = sessionEnabled;
      this.sessionSamplingRate = sessionSamplingRate;
      this.sessionRestartTimeout = sessionRestartTimeout;
      this.cacheDuration = cacheDuration;
      this.cacheUpdatedTime = cacheUpdatedTime;
   }

   public final Integer getCacheDuration() {
      return this.cacheDuration;
   }

   public final Long getCacheUpdatedTime() {
      return this.cacheUpdatedTime;
   }

   public final Boolean getSessionEnabled() {
      return this.sessionEnabled;
   }

   public final Integer getSessionRestartTimeout() {
      return this.sessionRestartTimeout;
   }

   public final Double getSessionSamplingRate() {
      return this.sessionSamplingRate;
   }

   @Override
   public boolean equals(Object other) {
      // The same reference is equal at once; null or another type is not, since instanceof is
      // false for null.
      if(this != other) {
         if(!(other instanceof SessionConfigs)) {
            return false;
         }

         SessionConfigs configs = (SessionConfigs)other;
         // Null-safe equals: two nulls match and null against a value does not. Double fields use
         // Double.equals, so NaN equals NaN but 0.0 and -0.0 differ.
         if(!Intrinsics.areEqual(this.sessionEnabled, configs.sessionEnabled)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.sessionSamplingRate, configs.sessionSamplingRate)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.sessionRestartTimeout, configs.sessionRestartTimeout)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.cacheDuration, configs.cacheDuration)) {
            return false;
         }

         if(!Intrinsics.areEqual(this.cacheUpdatedTime, configs.cacheUpdatedTime)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // A null field adds 0. Example: only cacheUpdatedTime = 5 gives 5. Only sessionEnabled =
      // true gives 1231 multiplied by 31 four times, which is 1,136,854,351. Overflow wraps
      // silently, as with any int hash.
      int updatedTimeHash = 0;
      Boolean enabled = this.sessionEnabled;
      int enabledHash;
      if(enabled == null) {
         enabledHash = 0;
      } else {
         enabledHash = enabled.hashCode();
      }

      int hash = enabledHash * 31;
      Double samplingRate = this.sessionSamplingRate;
      int samplingRateHash;
      if(samplingRate == null) {
         samplingRateHash = 0;
      } else {
         samplingRateHash = samplingRate.hashCode();
      }

      hash = (hash + samplingRateHash) * 31;
      Integer restartTimeout = this.sessionRestartTimeout;
      int restartTimeoutHash;
      if(restartTimeout == null) {
         restartTimeoutHash = 0;
      } else {
         restartTimeoutHash = restartTimeout.hashCode();
      }

      hash = (hash + restartTimeoutHash) * 31;
      Integer duration = this.cacheDuration;
      int durationHash;
      if(duration == null) {
         durationHash = 0;
      } else {
         durationHash = duration.hashCode();
      }

      hash = hash + durationHash;
      hash = hash * 31;
      Long updatedTime = this.cacheUpdatedTime;
      if(updatedTime != null) {
         updatedTimeHash = updatedTime.hashCode();
      }

      return hash + updatedTimeHash;
   }

   @Override
   public String toString() {
      return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionRestartTimeout=" + this.sessionRestartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ')';
   }
}
