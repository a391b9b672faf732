/*
 * Serves two fixed feed documents over HTTP on the loopback address. start binds a server and
 * starts it, handle answers each request by its path with one of the two feed bodies or a
 * plain-text 404, and stop shuts the server down at once.
 */
package feedhost;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/**
 * Replaces the feeds' host, a web server that can't be had here: serves a sample RSS 2.0 feed at
 * /rss.xml and a sample Atom feed at /atom.xml on the loopback address only; any other path is 404.
 */
public final class SampleFeedServer implements HttpHandler {
  public static final int PORT = 18111;

  static final String RSS = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
      + "<rss version=\"2.0\" xmlns:media=\"http://search.yahoo.com/mrss/\">\n"
      + "<channel><title>Sample news</title><link>http://localhost:18111/</link>\n"
      + "<item><title>Harbour opens</title><link>http://localhost:18111/news/harbour.html</link>\n"
      + "<description>&lt;p&gt;The new harbour opens.&lt;/p&gt;</description>\n"
      + "<pubDate>Tue, 02 Jan 2024 10:00:00 +0000</pubDate>\n"
      + "<media:thumbnail url=\"http://localhost:18111/img/harbour.png\"/></item>\n"
      + "<item><title>Market day</title><link>http://localhost:18111/news/market.html</link>\n"
      + "<description>&lt;p&gt;Stalls all day.&lt;/p&gt;</description>\n"
      + "<pubDate>Wed, 03 Jan 2024 09:30:00 GMT</pubDate>\n"
      + "<enclosure type=\"image/jpeg\" url=\"http://localhost:18111/img/market.jpg\" length=\"1200\"/></item>\n"
      + "<item><title>Bridge works</title><link>http://localhost:18111/news/bridge.html</link>\n"
      + "<description>&lt;p&gt;&lt;img src=\"http://localhost:18111/img/bridge.png\"/&gt;Works start.&lt;/p&gt;</description>\n"
      + "<pubDate>Thu, 04 Jan 2024 08:15:00 +0100</pubDate></item>\n"
      + "</channel></rss>\n";

  static final String ATOM = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
      + "<feed xmlns=\"http://www.w3.org/2005/Atom\" xml:base=\"http://localhost:18111/blog/atom.xml\">\n"
      + "<title>Sample blog</title><updated>2024-02-02T12:00:00Z</updated>\n"
      + "<entry xml:base=\"posts/\"><title>First post</title>\n"
      + "<link rel=\"alternate\" type=\"text/html\" href=\"/first.html\"/>\n"
      + "<link rel=\"enclosure\" type=\"image/png\" href=\"http://localhost:18111/img/first.png\"/>\n"
      + "<published>2024-02-01T08:00:00Z</published><updated>2024-02-01T09:00:00Z</updated>\n"
      + "<summary>The first post.</summary></entry>\n"
      + "<entry><title>Second post</title>\n"
      + "<link rel=\"alternate\" type=\"text/html\" href=\"http://localhost:18111/blog/second.html\"/>\n"
      + "<published>2024-02-02T10:30:00.000+01:00</published><updated>2024-02-02T11:00:00Z</updated>\n"
      + "<content type=\"html\">&lt;p&gt;&lt;img src=\"http://localhost:18111/img/second.png\"/&gt;More.&lt;/p&gt;</content></entry>\n"
      + "</feed>\n";

  private final HttpServer server;

  private SampleFeedServer(HttpServer server) {
    this.server = server;
  }

  public static SampleFeedServer start(int port) throws IOException {
    HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    SampleFeedServer feeds = new SampleFeedServer(server);
    server.createContext("/", feeds);
    server.start();
    return feeds;
  }

  public void stop() {
    server.stop(0);
  }

  @Override
  public void handle(HttpExchange exchange) throws IOException {
    String path = exchange.getRequestURI().getPath();
    String body = path.equals("/rss.xml") ? RSS : path.equals("/atom.xml") ? ATOM : null;
    byte[] bytes = (body == null ? "Not found" : body).getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", body == null ? "text/plain" : "application/xml; charset=utf-8");
    exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
    OutputStream out = exchange.getResponseBody();
    out.write(bytes);
    out.close();
  }
}
