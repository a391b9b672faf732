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
  private static final String ATOM = "[http://www.w3.org/2005/Atom]";
  private static final String FEED_PATH = "/" + ATOM + "feed";
  private static final String ENTRY_PATH = FEED_PATH + "/" + ATOM + "entry";
  private static final String XML_BASE = "[http://www.w3.org/XML/1998/namespace]base";
  private final ArrayList rules = new ArrayList();

  FeedParser() {
    Rss20Rules localRss20Rules = new Rss20Rules(false);
    Map localMap = localRss20Rules.getElementPaths();
    Iterator localIterator = localMap.keySet().iterator();
    while (localIterator.hasNext()) {
      String str = (String)localIterator.next();
      if (!str.equals("ITEM"))
        RuleHelper.addRule(rules, str, (String)localMap.get(str));
    }
    rules.add(new ItemEndRule((String)localMap.get("ITEM")));
    localRss20Rules.addMediaRules(rules, false, true);
    localRss20Rules.addGroupRules(rules);
    localRss20Rules.addExtraRules(rules);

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
  final void parse(InputStream paramInputStream, FeedEntry paramFeedEntry) throws IOException, SAXException {
    new b(rules).a(paramInputStream, paramFeedEntry);
  }

  /**
   * At the end of an item, fills a missing thumbnail from the item's text when image search is
   * on, stores the item and resets the entry.
   */
  private static final class ItemEndRule extends a {
    ItemEndRule(String paramString) {
      super(c.TEXT, paramString);
    }

    @Override
    public final void a(int paramInt, String paramString, Object paramObject) {
      FeedEntry localFeedEntry = (FeedEntry)paramObject;
      String str = localFeedEntry.content.equals("") ? localFeedEntry.encoded : localFeedEntry.content;
      if (localFeedEntry.imageSearch) {
        localFeedEntry.findThumbnail(localFeedEntry.description);
        localFeedEntry.findThumbnail(str);
      }
      ContentValues localContentValues = new ContentValues();
      localContentValues.put("feed_id", localFeedEntry.id);
      localContentValues.put("title", localFeedEntry.title);
      localContentValues.put("link", localFeedEntry.link);
      localContentValues.put("description", localFeedEntry.description);
      localContentValues.put("content", str);
      localContentValues.put("pubdate", localFeedEntry.pubDate);
      localContentValues.put("updated", localFeedEntry.updated);
      localContentValues.put("thumb", localFeedEntry.thumb);
      localContentValues.put("media_link", localFeedEntry.mediaLink);
      localFeedEntry.resolver.insert(RssProvider.CONTENT_URI, localContentValues);
      localFeedEntry.reset();
    }
  }
}
