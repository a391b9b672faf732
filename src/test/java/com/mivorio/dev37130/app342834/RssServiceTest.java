/*
 * Runs RssService against SampleFeedServerRule's feeds and a throwaway local HTTP server, and
 * checks the rows stored in RssProvider and the result code. refresh starts the service once per
 * round with URL, feed id and a ResultReceiver, and blocks on a latch until the result arrives.
 * items reads one feed's rows newest first. The tests cover an RSS feed that is replaced rather
 * than added to on refresh, the fields of an Atom feed, and the failure cases: a missing URL and a
 * body cut off mid-item, both of which leave the stored items as they were.
 */
package com.mivorio.dev37130.app342834;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.ResultReceiver;
import android.os.Bundle;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RssServiceTest {
  @Rule
  public final SampleFeedServerRule server = new SampleFeedServerRule();

  /** Refreshes the feed through RssService the given number of times; returns the last result. */
  static int refresh(String url, long feedId, int times) throws Exception {
    // An array so the anonymous receiver can write the result code back.
    final int[] result = new int[1];
    for (int i = 1; i <= times; i++) {
      final CountDownLatch done = new CountDownLatch(1);
      Intent intent = new Intent(RuntimeEnvironment.getApplication(), RssService.class)
          .putExtra(RssService.EXTRA_URL, url).putExtra(RssService.EXTRA_FEED_ID, feedId)
          .putExtra(RssService.EXTRA_RECEIVER, new ResultReceiver(null) {
            @Override
            protected void onReceiveResult(int code, Bundle data) {
              result[0] = code;
              done.countDown();
            }
          });
      // Each round uses a new start id, i, as separate service starts would.
      Robolectric.buildService(RssService.class, intent).create().startCommand(0, i);
      // Fails the test if no result arrives within 20 s.
      assertTrue(done.await(20, TimeUnit.SECONDS));
    }
    // Idles the main looper so work the service posted there, such as a toast, has run before the
    // caller asserts.
    shadowOf(Looper.getMainLooper()).idle();
    return result[0];
  }

  static Cursor items(long feedId) {
    // Sorting on pubdate as text works because dates are stored as yyyy-MM-dd HH:mm:ss.
    return RuntimeEnvironment.getApplication().getContentResolver().query(RssProvider.CONTENT_URI, null,
        "feed_id = ?", new String[] { String.valueOf(feedId) }, "pubdate DESC");
  }

  static String get(Cursor c, String column) {
    return c.getString(c.getColumnIndexOrThrow(column));
  }

  @Test
  public void rssFeedIsStoredNewestFirstAndReplacedOnRefresh() throws Exception {
    assertEquals(RssService.RESULT_OK, refresh("http://localhost:18111/rss.xml", 7, 2));
    Cursor c = items(7);
    // Two refreshes still leave three rows, so a refresh replaces the feed's items instead of
    // adding to them.
    assertEquals(3, c.getCount());
    String[][] expected = {
      { "Bridge works", "2024-01-04 07:15:00", "http://localhost:18111/img/bridge.png" },
      { "Market day", "2024-01-03 09:30:00", "http://localhost:18111/img/market.jpg" },
      { "Harbour opens", "2024-01-02 10:00:00", "http://localhost:18111/img/harbour.png" } };
    for (String[] row : expected) {
      c.moveToNext();
      assertEquals(row[0], get(c, "title"));
      assertEquals(row[1], get(c, "pubdate"));
      assertEquals(row[2], get(c, "thumb"));
    }
    c.moveToFirst();
    assertEquals("http://localhost:18111/news/bridge.html", get(c, "link"));
    // Feed 8 was never fetched and has no rows, so stored items are kept apart by feed id.
    assertEquals(0, items(8).getCount());
  }

  @Test
  public void atomFeedIsStored() throws Exception {
    assertEquals(RssService.RESULT_OK, refresh("http://localhost:18111/atom.xml", 3, 1));
    Cursor c = items(3);
    assertEquals(2, c.getCount());
    c.moveToFirst();
    // The newer Atom entry comes first under the pubdate DESC order.
    assertEquals("Second post", get(c, "title"));
    assertEquals("2024-02-02 09:30:00", get(c, "pubdate"));
    assertEquals("http://localhost:18111/blog/second.html", get(c, "link"));
    assertEquals("http://localhost:18111/img/second.png", get(c, "thumb"));
    assertTrue(get(c, "content").contains("More."));
    c.moveToNext();
    assertEquals("http://localhost:18111/blog/posts/first.html", get(c, "link"));
    assertEquals("http://localhost:18111/img/first.png", get(c, "thumb"));
    assertEquals("http://localhost:18111/img/first.png", get(c, "media_link"));
    // The older entry also stores its updated time and its description.
    assertEquals("2024-02-01 09:00:00", get(c, "updated"));
    assertEquals("The first post.", get(c, "description"));
  }

  @Test
  public void failedDownloadShowsToastAndKeepsItems() throws Exception {
    // Seeds feed 5 with the three RSS items.
    refresh("http://localhost:18111/rss.xml", 5, 1);
    // A 404 URL gives RESULT_FAILED and the refresh-failed toast, and the seeded rows stay.
    assertEquals(RssService.RESULT_FAILED, refresh("http://localhost:18111/missing.xml", 5, 1));
    assertEquals(RuntimeEnvironment.getApplication().getString(R.string.rss_refresh_failed),
        ShadowToast.getTextOfLatestToast());
    assertEquals(3, items(5).getCount());

    // A body that breaks off after an item fails after that item is parsed.
    HttpServer host = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    host.createContext("/", exchange -> {
      byte[] body = "<rss><channel><item><title>New</title></item><item><title>Cut".getBytes(StandardCharsets.UTF_8);
      // The declared length matches the body, so the response ends cleanly and the failure comes
      // from the XML, which stops inside the second item.
      exchange.sendResponseHeaders(200, body.length);
      exchange.getResponseBody().write(body);
      exchange.close();
    });
    host.start();
    try {
      assertEquals(RssService.RESULT_FAILED, refresh("http://localhost:" + host.getAddress().getPort() + "/", 5, 1));
    } finally {
      host.stop(0);
    }
    Cursor c = items(5);
    // The feed still holds the three earlier rows with Bridge works first, so the parsed item New
    // was not stored over them.
    assertEquals(3, c.getCount());
    c.moveToFirst();
    assertEquals("Bridge works", get(c, "title"));
  }
}
