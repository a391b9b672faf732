package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Takes image media content as media_link, and as thumb if no thumbnail is set yet.
 */
final class MediaContentThumbRule extends a {
  final FeedRules owner;
  private String url = "";
  private String type = "";

  MediaContentThumbRule(FeedRules paramFeedRules, c paramc, String paramString, String... paramArrayOfString) {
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
    this.type = paramString;
    if ((this.type != null) && (this.type.indexOf("image") != -1))
    {
      // An existing thumbnail wins here, but media_link is always overwritten.
      if ("".equals(localFeedEntry.thumb))
        localFeedEntry.setField("thumb", this.url);
      localFeedEntry.setField("media_link", this.url);
    }
  }
}
