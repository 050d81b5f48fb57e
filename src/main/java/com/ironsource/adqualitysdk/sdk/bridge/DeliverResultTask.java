/*
 * Hands a fetched ad result to the callback's onAdLoaded; AdFetchTask posts it to the main thread.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class DeliverResultTask
  extends Task
{
  private AdCallback callback;
  private String adData;

  DeliverResultTask(AdCallback adCallback, String adId, String data)
  {
    this.callback = adCallback;
    this.adData = data;
  }

  @Override
  public final void execute()
  {
    this.callback.onAdLoaded(this.adData);
  }
}
