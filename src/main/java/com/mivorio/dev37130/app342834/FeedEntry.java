/*
 * Collects the fields of one feed item while a parser hands it values by key, and the caller reads
 * them from package-visible fields. reset clears the per-item fields between items but keeps
 * feedXmlBase and channelImage, which describe the whole feed. setField resolves relative links
 * against the item's xml:base, itself built on the feed base. findThumbnail fills an empty thumb
 * from the first image in item HTML.
 */
package com.mivorio.dev37130.app342834;

import android.content.ContentResolver;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public final class FeedEntry {
  boolean valid;
  boolean hasDate;
  /**
   * The xml:base collected for the current item; reset empties it.
   */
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

  FeedEntry(ContentResolver resolver, long id, boolean imageSearch, boolean fullContent)
  {
    this.imageSearch = imageSearch;
    this.resolver = resolver;
    this.id = id;
    this.fullContent = fullContent;
    this.formattedNow = "";
    // Computed once per entry object; reset copies it into pubDate, so an item without its own
    // date gets this time, and it must be set before reset runs.
    this.formattedNow = DateFormatter.now();
    reset();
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
    this.pubDate = this.formattedNow;
    this.updated = "";
    this.encoded = "";
    this.xmlBase = "";
    // valid restarts true and hasDate false for each item; setField sets hasDate when a pubdate or
    // updated value arrives.
    this.valid = true;
    this.hasDate = false;
  }

  // Keys are compared by reference; callers pass the string constants.
  public final void setField(String key, String value) {
    if (key == "title")
    {
      this.title = value;
    }
    else if (key == "link")
    {
      // One leading slash is dropped, then a value with no "://" is joined to the item base: base
      // "host/blog" and "/post/1" give "host/blog/post/1". With an empty base the value is kept as
      // given.
      if (value.startsWith("/"))
        value = value.substring(1);
      if (value != null)
      {
        if ((!this.xmlBase.equals("")) && (value.indexOf("://") == -1))
          this.link = (this.xmlBase + "/" + value);
        else
          this.link = value;
      }
      // NUL characters are removed before trimming.
      this.link = this.link.replaceAll("\000", "");
      this.link = this.link.trim();
    }
    else if (key == "media_link")
    {
      if (value.startsWith("/"))
        value = value.substring(1);
      if (value != null)
      {
        if ((!this.xmlBase.equals("")) && (value.indexOf("://") == -1))
          this.mediaLink = (this.xmlBase + "/" + value);
        else
          this.mediaLink = value;
      }
      this.mediaLink = this.mediaLink.replaceAll("\000", "");
    }
    else if (key == "description")
    {
      // Repeated values are joined with one space: "a" then "b" gives "a b".
      if (!this.description.equals(""))
        this.description += " ";
      this.description += value;
    }
    else if (key == "content")
    {
      if (!this.content.equals(""))
        this.content += " ";
      this.content += value;
    }
    else if (key == "pubdate")
    {
      this.hasDate = true;
      // The formatted date replaces the creation-time default that reset put in pubDate.
      this.pubDate = DateFormatter.formatDate(value);
    }
    else if (key == "updated")
    {
      this.hasDate = true;
      this.updated = DateFormatter.formatDate(value);
    }
    else if (key == "thumb")
    {
      this.thumb = value;
    }
    else if (key == "encoded")
    {
      this.encoded = value;
    }
    else if (key == "xmlbase")
    {
      // One leading and one trailing slash are trimmed. The first base of an item is joined to the
      // feed base and later ones are appended: feed base "host" and "/blog/" give "host/blog",
      // then "posts" gives "host/blog/posts".
      if (value.startsWith("/"))
        value = value.substring(1);
      if (value.endsWith("/"))
        value = value.substring(0, value.length() - 1);
      if (this.xmlBase.equals(""))
      {
        if (!this.feedXmlBase.equals(""))
          this.xmlBase = (this.feedXmlBase + "/" + value);
        else
          this.xmlBase = value;
      }
      else
      {
        this.xmlBase += "/" + value;
      }
    }
    else if (key == "feed_xmlbase")
    {
      int lastSlash = value.lastIndexOf("/");
      // A last segment containing a dot is dropped as a file name, unless it is the host after
      // "//"; for example, "host/feeds/rss.xml" becomes "host/feeds".
      if ((lastSlash != -1) && (!value.startsWith("//", lastSlash - 1)) && (value.indexOf(".", lastSlash) != -1))
        value = value.substring(0, lastSlash);
      // A trailing slash is also dropped: "host/feeds/" has no dot after its last slash and
      // becomes "host/feeds".
      if (value.endsWith("/"))
        value = value.substring(0, value.length() - 1);
      this.feedXmlBase = value;
    }
    else if (key == "channel_image")
    {
      this.channelImage = value;
    }
  }

  final boolean findThumbnail(String html) {
    boolean found = false;
    // Only runs when no thumb is set yet; an existing thumb makes it return false.
    if ((this.thumb == null) || (this.thumb.equals(""))) {
      Document document = Jsoup.parse(html);
      if (document == null)
        document = Jsoup.parseBodyFragment(html);
      if (document != null)
      {
        // The src of the first img element is taken as is, without resolving it against xmlBase.
        Element image = document.select("img").first();
        if (image != null)
          this.thumb = image.attr("src");
      }
      // Returns true only when this call leaves a non-empty thumb.
      if ((this.thumb != null) && (!this.thumb.equals("")))
        found = true;
    }
    return found;
  }
}
