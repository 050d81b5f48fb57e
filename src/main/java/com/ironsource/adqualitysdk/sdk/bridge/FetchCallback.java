/*
 * Receives the requester's outcome for one ad id. Only on success with an initialized SDK does it
 * start an AdFetchTask through AdSender with the stored url, request, id and callback.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class FetchCallback
  implements AdRequester.RequestCallback
{
  final AdFetcher adFetcher;
  private String url;
  private AdRequest2 request;
  private String adId;
  private AdCallback callback;

  FetchCallback(AdFetcher fetcher, String url, AdRequest2 adRequest, String id, AdCallback adCallback)
  {
    this.adFetcher = fetcher;
    this.url = url;
    this.request = adRequest;
    this.adId = id;
    this.callback = adCallback;
  }

  @Override
  public final void onComplete(boolean success)
  {
    if ((SdkManager.getInstance().isInitialized()) && (success))
    {
      AdSender.send(new AdFetchTask(this), this.url, this.request, this.adId, this.callback);
    }
  }
}
