/*
 * Turns placement and ad-unit ids into ad fetches and holds them back until the SDK is ready.
 * fetchAd validates the ids. It then either sends at once or queues a task in pendingTasks, which
 * the ready listener registered in the constructor drains and runs. sendRequest builds the url and
 * asks the AdRequester to prepare the ad id, and FetchCallback then starts an AdFetchTask. Static
 * accessors share the requester, dispatcher and pending list with those helpers.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AdFetcher
{
  /**
   * decode uses these four key chars; initKeys must set them before any decode.
   */
  private static char keyFirst;
  private static char keyFourth;
  private static char keySecond;
  private static char keyThird;
  static int stepCounter;
  /**
   * Decoded once at class load; AdFetchTask passes it to AdSender.signUrl.
   */
  static String prefix;
  static int stepState;
  /**
   * Holds requests made before the SDK is ready; guarded by this fetcher's monitor.
   */
  private List pendingTasks = new ArrayList();
  AdRequester requester;
  EventDispatcher stateManager;
  private String baseUrl;

  static
  {
    stepState = 1;
    // Runs before decode because decode reads the key chars.
    initKeys();
    prefix = decode("", TextUtils.indexOf("", "", 0) + 70).intern();
    int step = stepCounter + 33;
    stepState = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }

  public AdFetcher(Context context, EventDispatcher dispatcher, String baseUrl)
  {
    this.requester = new AdRequester(context, decode("", (ViewConfiguration.getJumpTapTimeout() >> 16) + 24).intern(), decode("", 17 - TextUtils.indexOf("", "")).intern());
    this.stateManager = dispatcher;
    this.baseUrl = baseUrl;
    // Registered once per fetcher, this listener replays the queued work when the SDK becomes
    // ready.
    SdkManager.getInstance().addReadyListener(new ReadyListener()
    {
      @Override
      public final void onReady()
      {
        ArrayList tasks;
        // The list is copied and cleared under the lock and run outside it, so running the tasks
        // never holds the fetcher's monitor.
        synchronized (AdFetcher.this)
        {
          tasks = new ArrayList(AdFetcher.pendingTasksOf(AdFetcher.this));
          AdFetcher.pendingTasksOf(AdFetcher.this).clear();
        }
        Iterator iterator = tasks.iterator();
        while (iterator.hasNext()) {
          ((Runnable)iterator.next()).run();
        }
      }
    });
  }

  static String getPrefix()
  {
    int step = stepCounter + 47;
    int state = stepState = step % 128;
    String value = prefix;
    int next = state + 45;
    stepCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return value;
  }

  /* Decodes an obfuscated string literal with a 16-round block routine. */
  private static String decode(String text, int length)
  {
    char[] source = text != null ? text.toCharArray() : null;
    // The index is shared static state, so the lock serialises decodes.
    synchronized (TeaCipherState.lock)
    {
      char[] result = new char[source.length];
      TeaCipherState.index = 0;
      char[] block = new char[2];
      while (true)
      {
        int position = TeaCipherState.index;
        if (position >= source.length) {
          // length trims the output to the text's real size.
          return new String(result, 0, length);
        }
        block[0] = source[position];
        position++;
        block[1] = source[position];
        // The sum starts at 58224 and drops by 40503 each round, and every result is truncated to
        // a 16-bit char.
        int sum = 58224;
        for (int round = 0; round < 16; round++)
        {
          char second = block[1];
          char first = block[0];
          // Each round updates the second char from the first, then the first from the new second.
          char decoded = (char) (second - (first + sum ^ (first << 4) + keyFirst ^ (first >>> 5) + keyThird));
          block[1] = decoded;
          int mixed = decoded + sum ^ (decoded << 4) + keyFourth;
          block[0] = (char) (first - ((decoded >>> 5) + keySecond ^ mixed));
          sum -= 40503;
        }
        // Chars are read in pairs, so the source length must be even or the second read overruns.
        int offset = TeaCipherState.index;
        result[offset] = block[0];
        result[offset + 1] = block[1];
        TeaCipherState.index = offset + 2;
      }
    }
  }

  /**
   * Returns the live list itself, so callers must hold the fetcher's lock when changing it.
   */
  static List pendingTasksOf(AdFetcher fetcher)
  {
    int step = stepCounter + 101;
    int state = stepState = step % 128;
    List tasks = fetcher.pendingTasks;
    int next = state + 123;
    stepCounter = next % 128;
    if (next % 2 != 0) {
      int unused = 73 / 0;
    }
    return tasks;
  }

  /**
   * Gives ConnectionWaiter and AdFetchTask the dispatcher whose manager tracks connectivity.
   */
  static EventDispatcher stateManagerOf(AdFetcher fetcher)
  {
    int step = stepCounter + 15;
    int state = stepState = step % 128;
    EventDispatcher dispatcher = fetcher.stateManager;
    int next = state + 13;
    stepCounter = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    return dispatcher;
  }

  /**
   * Synchronized on the fetcher, the same monitor that guards pendingTasks.
   */
  private synchronized String getBaseUrl()
  {
    int step = stepCounter + 9;
    int state = stepState = step % 128;
    String url = this.baseUrl;
    int next = state + 125;
    stepCounter = next % 128;
    if (next % 2 == 0) {
      return url;
    }
    throw null;
  }

  /**
   * A static bridge that deferred tasks and ConnectionWaiter use to send a request again.
   */
  static void dispatchRequest(AdFetcher fetcher, AdRequest2 request, AdCallback callback)
  {
    int step = stepCounter + 53;
    stepState = step % 128;
    int parity = step % 2;
    fetcher.sendRequest(request, callback);
    if (parity == 0) {
      int unused = 82 / 0;
    }
  }

  final void sendRequest(AdRequest2 request, AdCallback callback)
  {
    String path = request.getRequestPath();
    // The url is the base url, then a decoded constant, then the request path.
    String url = new StringBuilder().append(getBaseUrl()).append(decode("", -TextUtils.indexOf("", '0', 0)).intern()).append(path).toString();
    String adId = request.getAdId();
    // The requester prepares the ad id with the SDK key; its FetchCallback starts the HTTP fetch.
    this.requester.request(adId, SdkManager.getInstance().getSdkKey(), new FetchCallback(this, url, request, adId, callback));
    int step = stepCounter + 89;
    stepState = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
  }

  static AdRequester requesterOf(AdFetcher fetcher)
  {
    int step = stepState + 21;
    stepCounter = step % 128;
    int parity = step % 2;
    AdRequester adRequester = fetcher.requester;
    if (parity != 0) {
      throw null;
    }
    return adRequester;
  }

  static void initKeys()
  {
    keyFirst = '\ub7e3';
    keySecond = '\ud8d0';
    keyThird = '\ud125';
    keyFourth = '\u0e6a';
  }

  /**
   * Builds a request from the two ids and returns fetchAd's result.
   */
  public final String requestAd(String placementId, String adUnitId, AdCallback callback)
  {
    String result = fetchAd(new AdRequest2.AdRequestBuilder(placementId, adUnitId), callback);
    int step = stepCounter + 39;
    stepState = step % 128;
    if (step % 2 == 0) {
      throw null;
    }
    return result;
  }

  public final String fetchAd(final AdRequest2 request, final AdCallback callback)
  {
    // A missing id returns null, and nothing is queued or sent.
    if ((TextUtils.isEmpty(request.getPlacementId())) || (TextUtils.isEmpty(request.getAdUnitId()))) {
      return null;
    }
    String adId = request.getAdId();
    boolean ready;
    synchronized (this)
    {
      // The readiness check and the queueing share one lock with the drain in the ready listener,
      // so a task is either sent now or queued before the drain copies the list.
      if (SdkManager.getInstance().isReady())
      {
        ready = true;
      }
      else
      {
        // Deferred until the SDK reports that it is ready.
        this.pendingTasks.add(new Task()
        {
          @Override
          public final void execute()
          {
            AdFetcher.dispatchRequest(AdFetcher.this, request, callback);
          }
        });
        ready = false;
      }
    }
    // The send happens outside the lock.
    if (ready) {
      sendRequest(request, callback);
    }
    // Returns whatever is already cached for the id; the fresh result arrives later through the
    // callback.
    return this.requester.getCached(adId);
  }
}
