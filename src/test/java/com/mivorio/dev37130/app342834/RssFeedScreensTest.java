/*
 * Exercises the RSS screens end to end against SampleFeedServerRule's feeds on localhost:18111. A
 * screen starts RssService when it opens; Robolectric only records that start, so runFetch builds
 * the service and runs it by hand, then polls until the list fills. The tests cover the list's
 * order and dates, pull to refresh through its three header states, opening an item in the pager
 * and swiping, the other link actions, and getAuthor with and without an author column. pull,
 * touch and assertHeaderHides drive the pull header with raw MotionEvents and wait for its
 * animation in real time.
 */
package com.mivorio.dev37130.app342834;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.MatrixCursor;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;
import java.util.Date;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RssFeedScreensTest {
  @Rule
  public final SampleFeedServerRule server = new SampleFeedServerRule();

  /** Runs the RssService that the screen started, then waits until its list shows items and is laid out. */
  private static void runFetch(RssFeedActivity screen) throws Exception {
    // Takes the start intent that the screen sent, so the fetch runs with the screen's own URL and
    // extras.
    Intent fetch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
    Robolectric.buildService(RssService.class, fetch).create().startCommand(0, 1);
    // Polls for up to 400 × 25 ms, about 10 s, until the list shows at least one row.
    for (int i = 0; i < 400 && screen.listView.refreshableView.getCount() == 0; i++) {
      Thread.sleep(25);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // A short extra idle lets the list lay out its rows, so getChildAt returns them.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
  }

  private static String text(View root, int id) {
    return ((TextView) root.findViewById(id)).getText().toString();
  }

  private static String ago(String stored) {
    // Formats against the current time, as the screen does, so the expected text matches on any
    // day.
    return DateFormatter.formatDate(DateFormatter.parseDate(stored), new Date());
  }

  private static void touch(View view, int action, float x, float y, long time) {
    // Every event shares down time 0 and differs only in event time, so each call continues one
    // gesture.
    view.dispatchTouchEvent(MotionEvent.obtain(0, time, action, x, y, 0));
  }

  /** Drags down from y 10 to y 10 + distance. */
  private static void pull(View view, float distance) {
    touch(view, MotionEvent.ACTION_DOWN, 50, 10, 0);
    // The first move to y 40 starts the drag; the second one sets the distance that is tested.
    touch(view, MotionEvent.ACTION_MOVE, 50, 40, 10);
    touch(view, MotionEvent.ACTION_MOVE, 50, 10 + distance, 20);
  }

  /** Lets HeaderScrollAnimator run its 190 ms, which it measures in real time. */
  private static void assertHeaderHides(View list) throws Exception {
    shadowOf(Looper.getMainLooper()).idle();
    // HeaderScrollAnimator measures real time, so the test sleeps past the 190 ms instead of only
    // idling the looper.
    Thread.sleep(250);
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    // A scroll offset of 0 means the header is fully hidden again.
    assertEquals(0, list.getScrollY());
  }

  /** Opens the RSS 2.0 screen on an empty store and lets its first fetch end. */
  private static Rss52611 openRssScreen() throws Exception {
    Rss52611 screen = Robolectric.buildActivity(Rss52611.class).setup().get();
    runFetch(screen);
    return screen;
  }

  /** Taps the list's row at the position; returns the activity intent that the tap started. */
  private static Intent tap(RssFeedActivity screen, int position) {
    ListView list = screen.listView.refreshableView;
    // Clicks with the row's view, its position and its row id, the way a real tap reaches the
    // list's item listener.
    list.performItemClick(list.getChildAt(position), position, list.getItemIdAtPosition(position));
    return shadowOf(screen).getNextStartedActivity();
  }

  private static RSSClassicContentActivity openPager(Intent open) {
    RSSClassicContentActivity content = Robolectric.buildActivity(RSSClassicContentActivity.class, open).setup().get();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    return content;
  }

  @Test
  public void openingEmptyFeedScreenFetchesFeedAndListsItNewestFirst() throws Exception {
    // The fetched RSS feed has three items, listed newest first.
    ListView list = openRssScreen().listView.refreshableView;
    assertEquals(3, list.getCount());
    View first = list.getChildAt(0);
    assertEquals("Bridge works", text(first, R.id.rss_item_title));
    assertEquals(ago("2024-01-04 07:15:00"), text(first, R.id.rss_item_date));
    // The oldest item, from 2 January, ends up in the last row.
    assertEquals("Harbour opens", text(list.getChildAt(2), R.id.rss_item_title));
  }

  @Test
  public void pullPastHeaderRefreshesThroughHeaderStatesAndHeaderHidesAgain() throws Exception {
    Rss52612 screen = Robolectric.buildActivity(Rss52612.class).setup().get();
    runFetch(screen);
    PullToRefreshListView list = screen.listView;
    String pullLabel = screen.getString(R.string.pull_to_refresh_pull_label);

    // Let go within the header's height: no refresh.
    pull(list, 50);
    assertEquals(pullLabel, text(list, R.id.pull_to_refresh_text));
    touch(list, MotionEvent.ACTION_UP, 50, 60, 30);
    // Releasing there starts no fetch service.
    assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    assertHeaderHides(list);

    // Emptying the store means the count checked after the refresh can only come from the new
    // fetch.
    screen.getContentResolver().delete(RssProvider.CONTENT_URI, null, null);
    pull(list, 400);
    assertEquals(screen.getString(R.string.pull_to_refresh_release_label), text(list, R.id.pull_to_refresh_text));
    // A negative scroll means the header has been pulled into view.
    assertTrue(list.getScrollY() < 0);
    // Releasing past the header switches the header to refreshing with its progress shown and
    // starts the fetch.
    touch(list, MotionEvent.ACTION_UP, 50, 410, 30);
    assertEquals(screen.getString(R.string.pull_to_refresh_refreshing_label), text(list, R.id.pull_to_refresh_text));
    assertEquals(View.VISIBLE, list.findViewById(R.id.pull_to_refresh_progress).getVisibility());

    // The screen's second fetch refills the emptied store with this feed's two items.
    runFetch(screen);
    assertEquals(2, list.refreshableView.getCount());
    // When the refresh is done the header goes back to the pull label and then hides.
    assertEquals(pullLabel, text(list, R.id.pull_to_refresh_text));
    assertHeaderHides(list);
  }

  @Test
  public void tappedItemOpensInPagerThatShowsItAndSwipesToTheNext() throws Exception {
    // Tapping row 1, Market day, has to open the pager at that same item.
    RSSClassicContentActivity content = openPager(tap(openRssScreen(), 1));
    ViewPager pager = (ViewPager) content.findViewById(R.id.rss_pager);
    assertEquals(1, pager.getCurrentItem());
    // Finds the page through FragmentPagerAdapter's fragment tag, android:switcher:<pager
    // id>:<position>.
    View page = content.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.rss_pager + ":1").getView();
    assertEquals("Market day", text(page, R.id.rss_content_title));
    // The RSS item has no author, so the author text is empty.
    assertEquals("", text(page, R.id.rss_content_author));
    assertEquals(ago("2024-01-03 09:30:00"), text(page, R.id.rss_content_date));
    WebView web = (WebView) page.findViewById(R.id.rss_content_webview);
    assertEquals("http://localhost:18111/news/market.html", shadowOf(web).getLastLoadedUrl());
    // Calls the page's WebViewClient directly, since no real page loads; the progress bar shows
    // from page start until page finish.
    shadowOf(web).getWebViewClient().onPageStarted(web, "http://localhost:18111/news/market.html", null);
    assertEquals(View.VISIBLE, page.findViewById(R.id.rss_content_progress).getVisibility());
    shadowOf(web).getWebViewClient().onPageFinished(web, "http://localhost:18111/news/market.html");
    assertEquals(View.GONE, page.findViewById(R.id.rss_content_progress).getVisibility());

    // A 210 px leftward swipe over 30 ms is enough to go to the next page.
    touch(pager, MotionEvent.ACTION_DOWN, 250, 100, 0);
    touch(pager, MotionEvent.ACTION_MOVE, 200, 100, 10);
    touch(pager, MotionEvent.ACTION_MOVE, 60, 100, 20);
    touch(pager, MotionEvent.ACTION_UP, 40, 100, 30);
    // One second of looper time lets the pager settle on page 2.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    assertEquals(2, pager.getCurrentItem());
  }

  @Test
  public void otherLinkActionsOpenLinkInBrowserOrPagerWithoutItemHeading() throws Exception {
    Rss52611 screen = openRssScreen();
    // The action is set directly on the screen, and each tap after it uses the new value.
    screen.linkAction = LinkAction.OPEN_LINK_IN_BROWSER;
    Intent browse = tap(screen, 0);
    assertEquals(Intent.ACTION_VIEW, browse.getAction());
    // The browser intent carries the item's link as its data.
    assertEquals("http://localhost:18111/news/bridge.html", browse.getDataString());

    screen.linkAction = LinkAction.OPEN_LINK_IN_APP;
    // Opening the link in the app hides the item heading in the pager.
    assertEquals(View.GONE, openPager(tap(screen, 0)).findViewById(R.id.rss_content_header).getVisibility());
  }

  @Test
  public void getAuthorGivesAuthorColumnOrEmptyWithoutIt() {
    // A cursor with an author column returns its value.
    MatrixCursor withAuthor = new MatrixCursor(new String[] { "_id", "author" });
    withAuthor.addRow(new Object[] { 1, "Ann Lee" });
    withAuthor.moveToFirst();
    assertEquals("Ann Lee", RSSClassicContentActivity.getAuthor(withAuthor));
    // A cursor with no author column returns an empty string.
    MatrixCursor withoutAuthor = new MatrixCursor(new String[] { "_id" });
    withoutAuthor.addRow(new Object[] { 1 });
    withoutAuthor.moveToFirst();
    assertEquals("", RSSClassicContentActivity.getAuthor(withoutAuthor));
  }
}
