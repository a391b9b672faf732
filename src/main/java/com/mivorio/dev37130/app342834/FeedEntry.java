package com.mivorio.dev37130.app342834;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * Accumulates one parsed feed item; reset clears the fields of each item, while feed-level base
 * and channel image persist.
 */
public final class FeedEntry {
  boolean valid;
  boolean hasDate;
  private String xmlBase;
  String title;
  String link;
  String mediaLink;
  String description;
  String content;
  String pubDate;
  String updated;
  String encoded;
  String thumb;
  boolean fullContent = false;
  boolean imageSearch;
  private String feedXmlBase;
  String channelImage;
  String formattedNow;
  long id;
  ContentResolver resolver;

  FeedEntry(ContentResolver paramContentResolver, long paramLong, boolean paramBoolean1, boolean paramBoolean2)
  {
    this.imageSearch = paramBoolean1;
    this.resolver = paramContentResolver;
    this.id = paramLong;
    this.fullContent = paramBoolean2;
    this.formattedNow = "";
    // This must run before reset, which copies formattedNow into pubDate.
    this.formattedNow = DateFormatter.now();
    reset();
    // Set after reset and not touched by it, so these survive from one item to the next.
    this.feedXmlBase = "";
    this.channelImage = "";
  }

  public final void reset() {
    this.title = "";
    this.link = "";
    this.mediaLink = "";
    this.thumb = "";
    this.description = "";
    this.content = "";
    // Items without a date keep the construction time; hasDate tells them apart.
    this.pubDate = this.formattedNow;
    this.updated = "";
    this.encoded = "";
    this.xmlBase = "";
    this.valid = true;
    this.hasDate = false;
  }

  // Keys are compared by reference; callers pass the string constants.
  public final void setField(String paramString1, String paramString2) {
    if (paramString1 == "title")
    {
      this.title = paramString2;
    }
    else if (paramString1 == "link")
    {
      if (paramString2.startsWith("/"))
        paramString2 = paramString2.substring(1);
      if (paramString2 != null)
      {
        if ((!this.xmlBase.equals("")) && (paramString2.indexOf("://") == -1))
          this.link = (this.xmlBase + "/" + paramString2);
        else
          this.link = paramString2;
      }
      // Removes NUL characters and then surrounding whitespace.
      this.link = this.link.replaceAll("\000", "");
      this.link = this.link.trim();
    }
    else if (paramString1 == "media_link")
    {
      if (paramString2.startsWith("/"))
        paramString2 = paramString2.substring(1);
      if (paramString2 != null)
      {
        // This uses the same joining rule as link, but the result is not trimmed.
        if ((!this.xmlBase.equals("")) && (paramString2.indexOf("://") == -1))
          this.mediaLink = (this.xmlBase + "/" + paramString2);
        else
          this.mediaLink = paramString2;
      }
      this.mediaLink = this.mediaLink.replaceAll("\000", "");
    }
    else if (paramString1 == "description")
    {
      // Repeated values are joined with one space, for example "a" then "b" gives "a b".
      if (!this.description.equals(""))
        this.description += " ";
      this.description += paramString2;
    }
    else if (paramString1 == "content")
    {
      if (!this.content.equals(""))
        this.content += " ";
      this.content += paramString2;
    }
    else if (paramString1 == "pubdate")
    {
      this.hasDate = true;
      this.pubDate = DateFormatter.formatDate(paramString2);
    }
    else if (paramString1 == "updated")
    {
      this.hasDate = true;
      this.updated = DateFormatter.formatDate(paramString2);
    }
    else if (paramString1 == "thumb")
    {
      this.thumb = paramString2;
    }
    else if (paramString1 == "encoded")
    {
      this.encoded = paramString2;
    }
    else if (paramString1 == "xmlbase")
    {
      // The value is stripped of a leading and a trailing slash before joining.
      if (paramString2.startsWith("/"))
        paramString2 = paramString2.substring(1);
      if (paramString2.endsWith("/"))
        paramString2 = paramString2.substring(0, paramString2.length() - 1);
      // The first base of an item goes under the feed base, and later ones are appended; for
      // example, feed "site" with "/blog/" then "posts" gives "site/blog/posts".
      if (this.xmlBase.equals(""))
      {
        if (!this.feedXmlBase.equals(""))
          this.xmlBase = (this.feedXmlBase + "/" + paramString2);
        else
          this.xmlBase = paramString2;
      }
      else
      {
        this.xmlBase += "/" + paramString2;
      }
    }
    else if (paramString1 == "feed_xmlbase")
    {
      int k = paramString2.lastIndexOf("/");
      // A last segment containing a dot is dropped as a file name, unless it is the host after
      // "//"; for example, "host/feeds/rss.xml" becomes "host/feeds".
      if ((k != -1) && (!paramString2.startsWith("//", k - 1)) && (paramString2.indexOf(".", k) != -1))
        paramString2 = paramString2.substring(0, k);
      if (paramString2.endsWith("/"))
        paramString2 = paramString2.substring(0, paramString2.length() - 1);
      this.feedXmlBase = paramString2;
    }
    else if (paramString1 == "channel_image")
    {
      this.channelImage = paramString2;
    }
  }

  /**
   * Only when thumb is empty, it takes the src of the first img in the given HTML.
   */
  final boolean findThumbnail(String paramString) {
    boolean bool = false;
    if ((this.thumb == null) || (this.thumb.equals(""))) {
      Document localDocument = Jsoup.parse(paramString);
      if (localDocument == null)
        localDocument = Jsoup.parseBodyFragment(paramString);
      if (localDocument != null)
      {
        Element localElement = localDocument.select("img").first();
        if (localElement != null)
          this.thumb = localElement.attr("src");
      }
      if ((this.thumb != null) && (!this.thumb.equals("")))
        bool = true;
    }
    // Returns true only if a thumbnail was found in this call, and false when thumb was already
    // set.
    return bool;
  }
}
