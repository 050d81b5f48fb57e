/*
 * Reads session settings from the app's manifest meta-data: whether sessions are enabled, the
 * restart timeout in seconds, and the sampling rate. The bundle is loaded once in the constructor.
 * Each getter returns null when its key is absent, so a caller can fall back to another provider.
 */
package app.sessions;

import android.content.Context;
import android.os.Bundle;

import duration.TimeSpan;
import duration.TimeSpanFactory;
import duration.TimeSpanUnit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MetaDataSessionConfig implements SessionConfigProvider {
   private static final MetaDataSessionConfig.Sentinel sentinel = new MetaDataSessionConfig.Sentinel(null);
   private final Bundle metaData;

   public MetaDataSessionConfig(Context context) {
      try {
         Intrinsics.checkNotNullParameter(context, "context");
         // Flag 128 is PackageManager.GET_META_DATA, without which metaData is not filled in. A
         // missing package raises NameNotFoundException, which rethrow passes on undeclared.
         android.content.pm.ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
         Bundle metaData = applicationInfo.metaData;
         // An app with no meta-data gets Bundle.EMPTY, so the getters can read without null
         // checks.
         if (metaData == null) {
            metaData = Bundle.EMPTY;
         }

         this.metaData = metaData;
      } catch (Throwable thrown) {
         throw rethrow(thrown);
      }
   }

   @Override
   public Boolean getSessionEnabled() {
      return this.metaData.containsKey("firebase_sessions_enabled")?Boolean.valueOf(this.metaData.getBoolean("firebase_sessions_enabled")):null;
   }

   @Override
   public TimeSpan getRestartTimeout() {
      TimeSpan timeout;
      if(this.metaData.containsKey("firebase_sessions_sessions_restart_timeout")) {
         // The stored int counts seconds; for example, 1800 becomes an 1800-second span.
         timeout = TimeSpan.of(TimeSpanFactory.fromInt(this.metaData.getInt("firebase_sessions_sessions_restart_timeout"), TimeSpanUnit.SECONDS));
      } else {
         timeout = null;
      }

      return timeout;
   }

   @Override
   public Object collectSessionEvents(Continuation continuation) {
      // Uses the provider default, which completes at once with Unit.
      return SessionConfigProvider.Defaults.collectDefault(this, continuation);
   }

   @Override
   public Double getSamplingRate() {
      Double rate;
      if(this.metaData.containsKey("firebase_sessions_sampling_rate")) {
         rate = Double.valueOf(this.metaData.getDouble("firebase_sessions_sampling_rate"));
      } else {
         rate = null;
      }

      return rate;
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   private static final class Sentinel {
      private Sentinel() {
      }

      public Sentinel(DefaultConstructorMarker marker) {
         this();
      }
   }
}
