/*
 * Runs one ad fetch on a background thread and routes the outcome. doInBackground unpacks the url,
 * request, ad id and callback and passes them to loadAd. loadAd first checks the dispatcher's
 * connection state. When offline, it registers a ConnectionWaiter so the request is dispatched
 * again through AdFetcher later. A 200 reply is parsed, checked against a charset encoder, cached
 * in the requester and delivered to the callback on the main thread. Other outcomes end in a retry
 * of the marked request, a wait for connectivity, or an ErrorReporter report.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.media.AudioTrack;
import android.os.AsyncTask;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;

import java.net.HttpURLConnection;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

import org.json.JSONObject;

final class AdFetchTask
  extends AsyncTask
{
  /**
   * Links back to the owning AdFetcher: loadAd and waitForConnection reach its state manager and
   * requester through it, and ConnectionWaiter reads it too.
   */
  final FetchCallback fetchCallback;

  AdFetchTask(FetchCallback callback)
  {
    this.fetchCallback = callback;
  }

  private static String parseResponse(String response)
  {
    try
    {
      // A body that is not JSON throws here; the catch rethrows it unchecked, so loadAd's
      // exception path reports it.
      JSONObject json = new JSONObject(response);
      String data = json.optString(decodeXor("", 23909 - (android.os.Process.myPid() >> 22)).intern());
      // If the first field is missing or empty, the raw body is returned as is instead of a signed
      // url.
      if (TextUtils.isEmpty(data)) {
        int step = taskCount + 95;
        taskIndex = step % 128;
        if (step % 2 == 0) {
          throw null;
        }
        return response;
      }
      // optString yields an empty string for an absent key, so the second and third values may be
      // empty when passed on.
      String second = json.optString(decodeXor("", View.MeasureSpec.getSize(0) + 7559).intern());
      String third = json.optString(decodeXor("", View.resolveSize(0, 0) + 44741).intern());
      // The fields are combined with the fetcher's shared prefix by AdSender.signUrl, and that
      // result becomes the ad data.
      return AdSender.signUrl(data, AdFetcher.getPrefix(), second, third);
    }
    catch (Throwable throwable)
    {
      // rethrow lets checked JSON exceptions escape a method that declares none.
      throw rethrow(throwable);
    }
  }

  /* XOR-decodes an obfuscated string literal. */
  private static String decodeXor(String text, int key)
  {
    char[] source = text != null ? text.toCharArray() : null;
    // The key and the position are shared static fields, so the lock keeps concurrent decodes from
    // overwriting each other's index.
    synchronized (XorCipherState.lock)
    {
      XorCipherState.key = key;
      char[] result = new char[source.length];
      XorCipherState.index = 0;
      while (true)
      {
        int position = XorCipherState.index;
        if (position >= source.length) {
          return new String(result);
        }
        // Each char is mixed with the key times its position and with keySeed, so equal input
        // chars at different positions decode differently.
        result[position] = (char) (int) (source[position] ^ XorCipherState.key * position ^ keySeed);
        XorCipherState.index++;
      }
    }
  }

  private void waitForConnection(AdRequest2 request, AdCallback callback)
  {
    // Nothing is fetched until the dispatcher reports a connection; the listener then dispatches
    // the request again.
    AdFetcher.stateManagerOf(this.fetchCallback.adFetcher).getManager().addListener(new ConnectionWaiter(this, request, callback));
    int step = taskCount + 101;
    taskIndex = step % 128;
  }

  /* Decodes an obfuscated string literal with a 16-round Feistel routine. */
  private static String decodeBlock(int[] data, int length)
  {
    // The halves and the index live in static fields, so the lock serialises every decode.
    synchronized (BlockCipherState.lock)
    {
      char[] block = new char[4];
      // Each input int yields two chars. length trims the buffer, so the data must supply at least
      // length chars.
      char[] result = new char[data.length << 1];
      int[] keys = (int[]) keyTable.clone();
      BlockCipherState.index = 0;
      while (true)
      {
        int position = BlockCipherState.index;
        if (position >= data.length) {
          return new String(result, 0, length);
        }
        // Two ints form one 64-bit block: each is split into high and low chars, and position
        // moves to the second int here.
        int word = data[position];
        char highFirst = block[0] = (char) (word >> 16);
        char lowFirst = block[1] = (char) word;
        char highSecond = block[2] = (char) (data[position + 1] >> 16);
        position++;
        char lowSecond = block[3] = (char) data[position];
        BlockCipherState.left = (highFirst << 16) + lowFirst;
        BlockCipherState.right = (highSecond << 16) + lowSecond;
        // The cloned key order is reversed before the rounds and back after them, so every block
        // starts from the same order and keyTable itself is never touched.
        BlockCipherState.reverseKeys(keys);
        for (int round = 0; round < 16; round++)
        {
          BlockCipherState.right = BlockCipherState.feistel(BlockCipherState.left ^= keys[round]) ^ BlockCipherState.right;
          int swap = BlockCipherState.left;
          BlockCipherState.left = BlockCipherState.right;
          BlockCipherState.right = swap;
        }
        // This swap undoes the last round's swap, and the two remaining keys are then applied to
        // the halves.
        int swap = BlockCipherState.left;
        BlockCipherState.left = BlockCipherState.right;
        BlockCipherState.right = swap;
        BlockCipherState.right = swap ^ keys[16];
        BlockCipherState.left ^= keys[17];
        int left = BlockCipherState.left;
        block[0] = (char) (left >>> 16);
        block[1] = (char) left;
        int right = BlockCipherState.right;
        block[2] = (char) (right >>> 16);
        block[3] = (char) right;
        BlockCipherState.reverseKeys(keys);
        int offset = BlockCipherState.index;
        // offset advances by two per block, so output lands at offset<<1 onward. Four ints fill
        // result[0..3], then result[4..7] of the 8-char buffer.
        result[offset << 1] = block[0];
        result[(offset << 1) + 1] = block[1];
        result[(offset << 1) + 2] = block[2];
        result[(offset << 1) + 3] = block[3];
        BlockCipherState.index = offset + 2;
      }
    }
  }

  /**
   * Makes one fetch attempt: offline requests wait, a 200 reply is stored and delivered, and other
   * outcomes end in a retry, a wait or a report.
   */
  private void loadAd(String url, AdRequest2 request, String adId, AdCallback callback)
  {
    // This is checked first so that no HTTP call is made while offline.
    if (!AdFetcher.stateManagerOf(this.fetchCallback.adFetcher).getManager().isConnected())
    {
      int step = taskIndex + 123;
      taskCount = step % 128;
      if (step % 2 != 0) {
        waitForConnection(request, callback);
        int unused = 69 / 0;
        return;
      }
      waitForConnection(request, callback);
      return;
    }
    Exception failure;
    failed:
    {
      try
      {
        EventResponse response = HttpClient.get(url);
        if ((response != null) && (response.getStatus().getStatusCode() == HttpURLConnection.HTTP_OK))
        {
          String result = parseResponse(HttpClient.readBody(response));
          // The parsed result must be encodable in the decoded charset; if not, it is reported and
          // neither cached nor delivered.
          CharsetEncoder encoder = Charset.forName(decodeBlock(new int[]{}, 8 - TextUtils.getCapsMode("", 0, 0)).intern()).newEncoder();
          if (!encoder.canEncode(result))
          {
            ErrorReporter.report(decodeBlock(new int[]{}, 8 - KeyEvent.getDeadChar(0, 0)).intern(), new StringBuilder().append(decodeXor("", View.MeasureSpec.makeMeasureSpec(0, 0) + 28181).intern()).append(url).append(decodeBlock(new int[]{}, 71 - AndroidCharacter.getMirror('0')).intern()).toString(), null, false);
            return;
          }
          // An empty result ends quietly, with nothing cached and the callback never called.
          if (!TextUtils.isEmpty(result))
          {
            // Caching under adId before posting lets a later fetchAd for the same id return it
            // through getCached.
            AdFetcher.requesterOf(this.fetchCallback.adFetcher).store(adId, result);
            // DeliverResultTask runs the callback on the main thread.
            TaskExecutor.postToMain(new DeliverResultTask(callback, adId, result));
          }
          return;
        }
        // For a non-200 reply while still connected, only 403 or 404 on a url containing the
        // decoded marker leads to a retry; other codes end without a report.
        if (AdFetcher.stateManagerOf(this.fetchCallback.adFetcher).getManager().isConnected())
        {
          if (((response.getStatus().getStatusCode() == HttpURLConnection.HTTP_FORBIDDEN) || (response.getStatus().getStatusCode() == HttpURLConnection.HTTP_NOT_FOUND)) && (url.contains(decodeBlock(new int[]{}, 4 - ExpandableListView.getPackedPositionType(0L)).intern())))
          {
            // The request is marked and then goes back through fetchAd, which repeats the ready
            // check and the requester step.
            request.markRetried();
            this.fetchCallback.adFetcher.fetchAd(request, callback);
          }
          return;
        }
      }
      catch (Exception exception)
      {
        // Exceptions from the HTTP call, parsing or signing are kept and handled after the
        // labelled block.
        failure = exception;
        break failed;
      }
      int step = taskCount + 45;
      taskIndex = step % 128;
      int parity = step % 2;
      try
      {
        if (parity != 0) {
          waitForConnection(request, callback);
          return;
        }
        waitForConnection(request, callback);
      }
      catch (Exception exception)
      {
        failure = exception;
        break failed;
      }
      try
      {
        int unused = 15 / 0;
        return;
      }
      catch (Exception exception)
      {
        failure = exception;
      }
    }
    // Connectivity is checked again after a failure: if the connection dropped during the call,
    // the request waits for it instead of being reported.
    if (!AdFetcher.stateManagerOf(this.fetchCallback.adFetcher).getManager().isConnected())
    {
      waitForConnection(request, callback);
      return;
    }
    // The failure is reported with the url and the caught exception.
    ErrorReporter.report(decodeBlock(new int[]{}, 8 - Color.red(0)).intern(), new StringBuilder().append(decodeBlock(new int[]{}, 33 - KeyEvent.getDeadChar(0, 0)).intern()).append(url).toString(), failure, false);
  }

  @Override
  protected final Object doInBackground(Object[] params)
  {
    int step = taskIndex + 45;
    taskCount = step % 128;
    int parity = step % 2;
    // In the normal order the arguments are url, request, ad id and callback, the same order in
    // which FetchCallback passes them to AdSender.send.
    try
    {
      String url;
      AdRequest2 request;
      String adId;
      AdCallback callback;
      if (parity != 0)
      {
        url = (String)params[1];
        request = (AdRequest2)params[0];
        adId = (String)params[2];
        callback = (AdCallback)params[5];
      }
      else
      {
        url = (String)params[0];
        request = (AdRequest2)params[1];
        adId = (String)params[2];
        callback = (AdCallback)params[3];
      }
      loadAd(url, request, adId, callback);
    }
    catch (Exception exception)
    {
      // Any exception escaping loadAd, including a ClassCastException from a mistyped argument, is
      // reported here so the task still completes.
      long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
      String tag = decodeBlock(new int[]{}, (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1) + 8).intern();
      float minVolume = AudioTrack.getMinVolume();
      ErrorReporter.report(tag, decodeXor("", (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 27847).intern(), exception, false);
    }
    int next = taskIndex + 81;
    taskCount = next % 128;
    if (next % 2 != 0) {
      throw null;
    }
    // There is no result value; the callback delivers the data.
    return null;
  }

  /* Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is erased, so the original throwable propagates unchanged; the
    // RuntimeException return type only allows callers to write throw rethrow(...).
    throw (T) thrown;
  }

  /**
   * The key schedule for decodeBlock, cloned on each call.
   */
  private static int[] keyTable = {};
  private static int taskCount;
  private static int taskIndex = 1;
  /**
   * Mixed into every char that decodeXor produces.
   */
  private static long keySeed = -481689521909195197L;
}
