package com.mivorio.dev37130.app342834;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Wraps a stream so that skip reaches the requested count unless the stream ends.
 */
final class SafeSkipInputStream extends FilterInputStream
{
  public SafeSkipInputStream(InputStream in)
  {
    super(in);
  }

  // Falls back to reading a byte when the wrapped stream skips nothing.
  @Override
  public final long skip(long n) throws IOException {
    long skipped = 0L;
    // A request of zero or less returns 0 without touching the stream.
    while (skipped < n) {
      long count = this.in.skip(n - skipped);
      if (count == 0L) {
        // End of stream stops the loop, so the result can be short only there.
        if (read() < 0)
          break;
        count = 1L;
      }
      skipped = count + skipped;
    }
    return skipped;
  }
}
