package app.sessions;

import core.VoidResult;
import coroutine.SuspendContinuation;
import duration.TimeSpan;

public interface SessionConfigProvider {
   Boolean getSessionEnabled();

   TimeSpan getRestartTimeout();

   Object collectSessionEvents(SuspendContinuation continuation);

   Double getSamplingRate();

   /**
    * Shared default for implementations that have nothing to collect.
    */
   public abstract static class Defaults {
      // Default implementation has nothing to do
      public static Object collectDefault(SessionConfigProvider provider, SuspendContinuation continuation) {
         // Returns the unit value immediately, so the caller never suspends.
         return VoidResult.INSTANCE;
      }
   }
}
