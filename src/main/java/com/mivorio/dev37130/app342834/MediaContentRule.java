package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Sets media_link from media content whose type contains "image".
 */
final class MediaContentRule extends a {
  final Rss20Rules owner;
  private String type = "";
  /**
   * The url from case 0 stays until overwritten, so a later type check may use an earlier url.
   */
  private String url = "";

  MediaContentRule(Rss20Rules paramRss20Rules, c paramc, String paramString, String... paramArrayOfString) {
    super(paramc, paramString, paramArrayOfString);
    owner = paramRss20Rules;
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
      this.url = paramString;
      return;
    case 1:
    }
    type = paramString;
    // A type without "image" leaves media_link unchanged.
    if ((type != null) && (type.indexOf("image") != -1))
      localFeedEntry.setField("media_link", this.url);
  }
}
