package com.mivorio.dev37130.app342834;

import com.a.a.a.a;
import com.a.a.a.c;

/**
 * Stores the value it receives as the entry's feed-level xml:base.
 */
final class FeedXmlBaseRule extends a {
  final FeedParser owner;

  FeedXmlBaseRule(FeedParser paramFeedParser, c paramc, String paramString, String... paramVarArgs)
  {
    super(paramc, paramString, paramVarArgs);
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
    }
    // A null value is skipped because the feed_xmlbase branch of setField calls string methods on
    // it.
    if (paramString != null)
      localFeedEntry.setField("feed_xmlbase", paramString);
  }
}
