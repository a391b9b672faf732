package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Copies every value it receives into thumb, replacing any earlier one.
 */
final class NestedThumbnailRule extends a {
  final FeedRules owner;

  NestedThumbnailRule(FeedRules paramFeedRules, c paramc, String paramString, String... paramArrayOfString)
  {
    super(paramc, paramString, paramArrayOfString);
    owner = paramFeedRules;
  }

  @Override
  public final void a(int paramInt, String paramString, Object paramObject)
  {
    ((FeedEntry)paramObject).setField("thumb", paramString);
  }
}
