/*
 * Feeds literal RSS and Atom snippets to FeedParser and reads the stored rows back from
 * RssProvider. column clears the whole store, parses into feed 1 and joins one column of that
 * feed's rows in insertion order, each value followed by "|". The tests cover which link is picked
 * and how xml:base applies, which media elements supply the thumbnail before image search from the
 * description, and DateFormatter's storage format and relative wording.
 */
package com.mivorio.dev37130.app342834;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.Cursor;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FeedParserTest {
  /** Parses the feed alone into feed 1 and returns the given column of its items, in feed order. */
  static String column(String xml, boolean imageSearch, String column) throws Exception {
    // Deleting every row first keeps items from an earlier parse out of the result.
    RuntimeEnvironment.getApplication().getContentResolver().delete(RssProvider.CONTENT_URI, null, null);
    new FeedParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)),
        new FeedEntry(RuntimeEnvironment.getApplication().getContentResolver(), 1, imageSearch, false));
    Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(RssProvider.CONTENT_URI,
        new String[] { column }, "feed_id = ?", new String[] { "1" }, "_id");
    StringBuilder values = new StringBuilder();
    while (c.moveToNext())
      values.append(c.getString(0)).append('|');
    c.close();
    return values.toString();
  }

  @Test
  public void linksFollowRelAndTypeInNamedOrderUnderXmlBase() throws Exception {
    // From three links, only the rel alternate text/html one is kept, whatever the order of its
    // attributes, and it is placed under the entry's and the feed's xml:base.
    assertEquals("http://h/f/a/x.html|", column("<feed xmlns='http://www.w3.org/2005/Atom' xml:base='http://h/f/feed.xml'>"
        + "<entry xml:base='/a/'><link href='/x.html' type='text/html' rel='alternate'/>"
        + "<link rel='related' type='text/html' href='http://other/'/>"
        + "<link rel='alternate' type='application/pdf' href='http://h/x.pdf'/></entry></feed>", false, "link"));
    // The second entry's href is absolute, so its own xml:base has no effect on it.
    assertEquals("http://h.com/a/x.html|https://s/y.html|", column("<feed xmlns='http://www.w3.org/2005/Atom' xml:base='http://h.com'>"
        + "<entry xml:base='a'><link rel='alternate' type='text/html' href='x.html'/></entry>"
        + "<entry xml:base='b'><link rel='alternate' type='text/html' href='https://s/y.html'/></entry></feed>", false, "link"));
  }

  @Test
  public void thumbnailsFromMediaElementsWinOverImageSearch() throws Exception {
    String img = "<description>&lt;img src='d.png'&gt;</description>";
    String media = "<rss xmlns:media='http://search.yahoo.com/mrss/'><channel>";
    // Every item also has an img in its description. media:thumbnail, image media:content and a
    // thumbnail inside media:group each take precedence over it, and only the last item falls back
    // to d.png from image search.
    assertEquals("t.png|c.jpg|g.png|d.png|", column(media
        + "<item>" + img + "<media:thumbnail url='t.png'/></item>"
        + "<item>" + img + "<media:content url='c.jpg' type='image/jpeg'/></item>"
        + "<item>" + img + "<media:group><media:thumbnail url='g.png'/></media:group></item>"
        + "<item>" + img + "</item></channel></rss>", true, "thumb"));
    // With image search off, a description img alone gives no thumbnail.
    assertEquals("|", column(media + "<item>" + img + "</item></channel></rss>", false, "thumb"));
  }

  @Test
  public void datesAreStoredSortableAndShownRelative() throws Exception {
    // The date is moved to UTC: 01:30 at +0200 becomes 23:30 the day before, stored as yyyy-MM-dd
    // HH:mm:ss so that it sorts as text.
    assertEquals("2024-03-01 23:30:00|", column("<rss><channel><item><pubDate>Sat, 02 Mar 2024 01:30:00 +0200"
        + "</pubDate></item></channel></rss>", false, "pubdate"));
    // An ISO timestamp loses its fractional seconds and its Z when formatted.
    assertEquals("2024-02-01 08:00:00", DateFormatter.formatDate("2024-02-01T08:00:00.500000Z"));
    // Text that cannot be parsed formats as an empty string, and the next line shows it parses to
    // null.
    assertEquals("", DateFormatter.formatDate("yesterday"));
    assertNull(DateFormatter.parseDate("yesterday"));
    Date now = DateFormatter.parseDate("2024-03-05 12:00:00");
    // Passing now explicitly makes the relative wording fixed: 11:55 against 12:00 gives five
    // minutes.
    assertEquals("5 minutes ago", DateFormatter.formatDate(DateFormatter.parseDate("2024-03-05 11:55:00"), now));
    assertEquals("3 days ago", DateFormatter.formatDate(DateFormatter.parseDate("2024-03-02 12:00:00"), now));
  }
}
