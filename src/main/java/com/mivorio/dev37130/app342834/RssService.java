package com.mivorio.dev37130.app342834;

import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.ResultReceiver;
import android.preference.PreferenceManager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a feed off the main thread and replaces its stored items, then tells the receiver
 * whether it worked; a failure also shows a toast.
 */
public final class RssService extends Service {
  static final String EXTRA_URL = "url";
  static final String EXTRA_FEED_ID = "feed_id";
  static final String EXTRA_RECEIVER = "receiver";
  static final int RESULT_OK = 0;
  static final int RESULT_FAILED = 1;

  @Override
  public final int onStartCommand(Intent intent, int flags, final int startId) {
    final String url = intent.getStringExtra(EXTRA_URL);
    final long feedId = intent.getLongExtra(EXTRA_FEED_ID, 0);
    final ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RECEIVER);
    final boolean imageSearch = PreferenceManager.getDefaultSharedPreferences(this).getBoolean("image_search", true);
    new Thread() {
      @Override
      public void run() {
        int result = RESULT_OK;
        // The feed's items up to the newest stored _id are the old ones; the parser adds the new.
        Cursor last = getContentResolver().query(RssProvider.CONTENT_URI, new String[] { "max(_id)" }, null, null, null);
        last.moveToFirst();
        String[] feedAndLastId = { String.valueOf(feedId), String.valueOf(last.getLong(0)) };
        last.close();
        try {
          HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
          try {
            InputStream in = connection.getInputStream();
            new FeedParser().parse(in, new FeedEntry(getContentResolver(), feedId, imageSearch, false));
            getContentResolver().delete(RssProvider.CONTENT_URI, "feed_id = ? AND _id <= ?", feedAndLastId);
          } finally {
            connection.disconnect();
          }
        } catch (Exception e) {
          result = RESULT_FAILED;
          // A fetch that fails at any point keeps the old items and drops the new ones.
          getContentResolver().delete(RssProvider.CONTENT_URI, "feed_id = ? AND _id > ?", feedAndLastId);
          new Handler(Looper.getMainLooper()).post(new ToastRunnable(RssService.this, getString(R.string.rss_refresh_failed)));
        }
        if (receiver != null)
          receiver.send(result, null);
        stopSelf(startId);
      }
    }.start();
    return START_NOT_STICKY;
  }

  @Override
  public final IBinder onBind(Intent intent) {
    return null;
  }
}
