package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Uses an enclosure url as the thumbnail when its stored type contains "image".
 */
final class EnclosureRule extends a {
  final FeedRules owner;
  private String type = "";
  private String url = "";

  EnclosureRule(FeedRules paramFeedRules, c paramc, String paramString, String... paramArrayOfString) {
    super(paramc, paramString, paramArrayOfString);
    owner = paramFeedRules;
  }

  @Override
  public final void a(int paramInt, String paramString, Object paramObject)
  {
    FeedEntry localFeedEntry = (FeedEntry)paramObject;
    switch (paramInt)
    {
    // Case 2 and any other index are ignored.
    default:
      return;
    case 0:
      this.type = paramString;
      return;
    case 1:
    }
    this.url = paramString;
    // The type comes from an earlier call and is never reset, so it may belong to a previous
    // enclosure.
    if ((this.type != null) && (this.type.indexOf("image") != -1))
      localFeedEntry.setField("thumb", this.url);
  }
}
