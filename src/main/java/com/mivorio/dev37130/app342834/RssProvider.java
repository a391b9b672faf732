/*
 * Backs CONTENT_URI with a single SQLite table that every URI maps to. query registers its cursor
 * for change notices on the given URI, and insert and delete notify that URI, so open cursors
 * learn of added or removed items. update is refused.
 */
package com.mivorio.dev37130.app342834;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

/**
 * Stores the feeds' items in SQLite, one row per item under its feed's id.
 */
public final class RssProvider extends ContentProvider {
  static final Uri CONTENT_URI = Uri.parse("content://com.mivorio.dev37130.app342834.rss/items");
  private static final String TABLE = "items";
  private SQLiteOpenHelper helper;

  @Override
  public final boolean onCreate() {
    // The helper opens the database lazily on the first getReadableDatabase or getWritableDatabase
    // call, and runs onCreate only when the version 1 file does not exist yet.
    helper = new SQLiteOpenHelper(getContext(), "rss.db", null, 1) {
      @Override
      public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT keeps ids strictly rising and never reused. RssService depends on this to
        // split a feed's old rows (_id up to the previous maximum) from the rows a fetch adds.
        db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, feed_id INTEGER, title TEXT, link TEXT, description TEXT, content TEXT, pubdate TEXT, updated TEXT, thumb TEXT, media_link TEXT, author TEXT)");
      }

      @Override
      public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      }
    };
    return true;
  }

  @Override
  public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    // The selection is passed through unchanged, so callers bind values through selectionArgs, as
    // in "feed_id = ?".
    Cursor cursor = helper.getReadableDatabase().query(TABLE, projection, selection, selectionArgs, null, null, sortOrder);
    cursor.setNotificationUri(getContext().getContentResolver(), uri);
    return cursor;
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    long id = helper.getWritableDatabase().insert(TABLE, null, values);
    getContext().getContentResolver().notifyChange(uri, null);
    return ContentUris.withAppendedId(uri, id);
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    int count = helper.getWritableDatabase().delete(TABLE, selection, selectionArgs);
    getContext().getContentResolver().notifyChange(uri, null);
    return count;
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    throw new UnsupportedOperationException();
  }

  @Override
  public final String getType(Uri uri) {
    return null;
  }
}
