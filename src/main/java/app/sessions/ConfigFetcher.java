/*
 * Declares one suspending fetch that takes request parameters and two result callbacks.
 */
package app.sessions;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import java.util.Map;

public interface ConfigFetcher {
   Object fetchConfig(Map params, Function2 firstCallback, Function2 secondCallback, Continuation continuation);

}
