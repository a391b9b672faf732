package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Sets media_link from a content url only when the format is exactly "5".
 */
final class MediaFormatRule extends a {
  final FeedRules owner;
  private String url = "";
  private String format = "";

  MediaFormatRule(FeedRules paramFeedRules, c paramc, String paramString, String... paramArrayOfString) {
    super(paramc, paramString, paramArrayOfString);
    owner = paramFeedRules;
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
    this.format = paramString;
    // This is an exact string compare, so " 5" or "05" does not match.
    if ((this.format != null) && (this.format.equals("5")))
      localFeedEntry.setField("media_link", this.url);
  }
}
