package app.sessions;

import coroutine.SuspendContinuation;
import function.TwoArgFunction;

import java.util.Map;

public interface ConfigFetcher {
   /**
    * Returns an object through the continuation-based suspension scheme rather than a plain
    * result.
    */
   Object fetchConfig(Map params, TwoArgFunction firstCallback, TwoArgFunction secondCallback, SuspendContinuation continuation);

}
