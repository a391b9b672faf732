/*
 * Supplies RSS 2.0 paths: element paths for item fields, the channel image url as an extra rule,
 * and optionally a media content rule that sets media links for images.
 */
package com.mivorio.dev37130.app342834;

import com.a.a.a.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Rss20Rules extends FeedRules {
  private boolean includeMediaContent = false;

  public Rss20Rules(boolean includeMediaContent) {
    this.includeMediaContent = includeMediaContent;
  }

  @Override
  public final Map getElementPaths() {
    // Keys other than "ITEM" match FeedEntry setField keys; "ITEM" holds the same path that
    // getItemPath returns.
    HashMap paths = new HashMap();
    paths.put("title", "/rss/channel/item/title");
    paths.put("link", "/rss/channel/item/link");
    paths.put("description", "/rss/channel/item/description");
    paths.put("pubdate", "/rss/channel/item/pubDate");
    paths.put("encoded", "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");
    paths.put("ITEM", "/rss/channel/item");
    return paths;
  }

  @Override
  public final void addExtraRules(ArrayList rules)
  {
    RuleHelper.addRule(rules, "channel_image", "/rss/channel/image/url");
    // Set by the constructor; when false, no media content rule is added here.
    if (includeMediaContent)
      rules.add(new MediaContentRule(this, c.ATTRIBUTE, "/rss/channel/item/[http://search.yahoo.com/mrss/]content", new String[] { "url", "type" }));
  }

  @Override
  public final String getItemPath()
  {
    return "/rss/channel/item";
  }
}
