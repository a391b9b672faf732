package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Maps link attributes onto the entry's link, or onto media_link and thumb for image enclosures.
 */
final class LinkRule extends a {
  final FeedParser owner;
  /**
   * These fields are never cleared, so rel and type from an earlier call still apply to a later
   * href.
   */
  private String href = "";
  private String rel = "";
  private String type = "";

  LinkRule(FeedParser paramFeedParser, c paramc, String paramString, String... paramArrayOfString) {
    super(paramc, paramString, paramArrayOfString);
    owner = paramFeedParser;
  }

  @Override
  public final void a(int paramInt, String paramString, Object paramObject)
  {
    FeedEntry localFeedEntry = (FeedEntry)paramObject;
    switch (paramInt)
    {
    default:
      return;
    case 0:
      rel = paramString;
      return;
    case 1:
      type = paramString;
      return;
    case 2:
    }
    // Only the case 2 value triggers output, and it is checked against the rel and type already
    // stored.
    href = paramString;
    // Only null or the exact listed strings match; an empty type or rel does not.
    if (((type == null) || (type.equals("text/html"))) && ((rel == null) || (rel.equals("self")) || (rel.equals("alternate"))))
    {
      localFeedEntry.setField("link", paramString);
    }
    // Matches any type containing "image", case-sensitively, such as "image/png".
    if ((type != null) && (type.indexOf("image") != -1) && (rel != null) && (rel.equals("enclosure")))
    {
      localFeedEntry.setField("media_link", paramString);
      localFeedEntry.setField("thumb", paramString);
    }
  }
}
