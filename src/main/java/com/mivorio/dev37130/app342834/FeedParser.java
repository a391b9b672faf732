/*
 * The constructor builds one rule list. It starts with the RSS 2.0 paths from Rss20Rules, except
 * ITEM, which gets an ItemEndRule instead, then adds media, group and extra rules, and finally the
 * Atom entry rules. parse hands that list and a FeedEntry to the parser. The FeedEntry is the
 * state the rules share: the field rules fill it, and ItemEndRule stores it as a row and resets it
 * for the next item.
 */
package com.mivorio.dev37130.app342834;

import android.content.ContentValues;

import com.a.a.a.a;
import com.a.a.a.b;
import com.a.a.a.c;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.xml.sax.SAXException;

/**
 * Parses an RSS 2.0 or Atom feed with one rule set for both, storing each item as it ends.
 */
final class FeedParser {
  /**
   * Namespaced names are written as the namespace URI in brackets followed by the local name, as
   * FEED_PATH, ENTRY_PATH and XML_BASE show.
   */
  private static final String ATOM = "[http://www.w3.org/2005/Atom]";
  private static final String FEED_PATH = "/" + ATOM + "feed";
  private static final String ENTRY_PATH = FEED_PATH + "/" + ATOM + "entry";
  private static final String XML_BASE = "[http://www.w3.org/XML/1998/namespace]base";
  private final ArrayList rules = new ArrayList();

  FeedParser() {
    Rss20Rules rss20Rules = new Rss20Rules(false);
    Map paths = rss20Rules.getElementPaths();
    Iterator iterator = paths.keySet().iterator();
    while (iterator.hasNext()) {
      String key = (String)iterator.next();
      // ITEM is left out here because the item element has to end with a stored row rather than a
      // filled field.
      if (!key.equals("ITEM"))
        RuleHelper.addRule(rules, key, (String)paths.get(key));
    }
    rules.add(new ItemEndRule((String)paths.get("ITEM")));
    rss20Rules.addMediaRules(rules, false, true);
    rss20Rules.addGroupRules(rules);
    rss20Rules.addExtraRules(rules);

    // xml:base is read at two levels: on the feed element by FeedXmlBaseRule, and on each entry
    // under the name xmlbase.
    rules.add(new FeedXmlBaseRule(this, c.ATTRIBUTE, FEED_PATH, XML_BASE));
    rules.add(new RuleHelper.FieldRule(c.ATTRIBUTE, "xmlbase", ENTRY_PATH, XML_BASE));
    RuleHelper.addRule(rules, "title", ENTRY_PATH + "/" + ATOM + "title");
    rules.add(new LinkRule(this, c.ATTRIBUTE, ENTRY_PATH + "/" + ATOM + "link", "rel", "type", "href"));
    RuleHelper.addRule(rules, "pubdate", ENTRY_PATH + "/" + ATOM + "published");
    RuleHelper.addRule(rules, "updated", ENTRY_PATH + "/" + ATOM + "updated");
    RuleHelper.addRule(rules, "description", ENTRY_PATH + "/" + ATOM + "summary");
    RuleHelper.addRule(rules, "content", ENTRY_PATH + "/" + ATOM + "content");
    rules.add(new ItemEndRule(ENTRY_PATH));
  }

  /**
   * Runs the rules over the feed, storing its items through the entry's resolver under its id.
   */
  final void parse(InputStream in, FeedEntry entry) throws IOException, SAXException {
    // The entry must already carry the id, resolver and imageSearch flag that ItemEndRule reads
    // for every item.
    new b(rules).a(in, entry);
  }

  /**
   * At the end of an item, fills a missing thumbnail from the item's text when image search is
   * on, stores the item and resets the entry.
   */
  private static final class ItemEndRule extends a {
    ItemEndRule(String path) {
      super(c.TEXT, path);
    }

    @Override
    public final void a(int index, String value, Object userObject) {
      FeedEntry entry = (FeedEntry)userObject;
      // An empty string, not null, marks content as missing, so content must be non-null here;
      // when it is empty, the encoded text is stored in its place.
      String content = entry.content.equals("") ? entry.encoded : entry.content;
      if (entry.imageSearch) {
        // The description is searched first, then the content text chosen above.
        entry.findThumbnail(entry.description);
        entry.findThumbnail(content);
      }
      ContentValues values = new ContentValues();
      values.put("feed_id", entry.id);
      values.put("title", entry.title);
      values.put("link", entry.link);
      values.put("description", entry.description);
      values.put("content", content);
      values.put("pubdate", entry.pubDate);
      values.put("updated", entry.updated);
      values.put("thumb", entry.thumb);
      values.put("media_link", entry.mediaLink);
      entry.resolver.insert(RssProvider.CONTENT_URI, values);
      // reset runs only after the insert, so the stored values are read before the entry is reused
      // for the next item.
      entry.reset();
    }
  }
}
