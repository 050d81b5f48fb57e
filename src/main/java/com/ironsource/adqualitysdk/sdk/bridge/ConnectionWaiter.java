/*
 * Waits for the dispatcher to report a connection, then unregisters itself and sends the stored
 * request again through AdFetcher, restarting the whole fetch.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ConnectionWaiter
  implements Callback
{
  private AdFetchTask fetchTask;
  private AdRequest2 request;
  private AdCallback callback;

  ConnectionWaiter(AdFetchTask task, AdRequest2 adRequest, AdCallback adCallback)
  {
    this.fetchTask = task;
    this.request = adRequest;
    this.callback = adCallback;
  }

  @Override
  public final void onConnected()
  {
    AdFetcher.stateManagerOf(this.fetchTask.fetchCallback.adFetcher).getManager().removeListener(this);
    AdFetcher.dispatchRequest(this.fetchTask.fetchCallback.adFetcher, this.request, this.callback);
  }
}
