package com.mivorio.dev37130.app342834;

import com.a.a.a.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class Rss20Rules extends FeedRules {
  private boolean includeMediaContent = false;

  public Rss20Rules(boolean paramBoolean) {
    this.includeMediaContent = paramBoolean;
  }

  /**
   * Keys are literals, the same interned strings that FeedEntry.setField compares by reference.
   */
  @Override
  public final Map getElementPaths() {
    HashMap localHashMap = new HashMap();
    localHashMap.put("title", "/rss/channel/item/title");
    localHashMap.put("link", "/rss/channel/item/link");
    localHashMap.put("description", "/rss/channel/item/description");
    localHashMap.put("pubdate", "/rss/channel/item/pubDate");
    // Bracketed text is a namespace URI written in front of the local element name.
    localHashMap.put("encoded", "/rss/channel/item/[http://purl.org/rss/1.0/modules/content/]encoded");
    // "ITEM" is not a setField key; it must equal getItemPath.
    localHashMap.put("ITEM", "/rss/channel/item");
    return localHashMap;
  }

  @Override
  public final void addExtraRules(ArrayList paramArrayList)
  {
    RuleHelper.addRule(paramArrayList, "channel_image", "/rss/channel/image/url");
    // The media content rule is only added when the constructor flag is true.
    if (includeMediaContent)
      paramArrayList.add(new MediaContentRule(this, c.ATTRIBUTE, "/rss/channel/item/[http://search.yahoo.com/mrss/]content", new String[] { "url", "type" }));
  }

  @Override
  public final String getItemPath()
  {
    return "/rss/channel/item";
  }
}
