package com.mivorio.dev37130.app342834;

import android.content.ComponentName;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs on the model's serial executor: replaces the model's history with the records of its
 * history file, prunes them, and re-sorts the activities on the model's handler. A missing file
 * is no history yet.
 */
final class ReadHistoryTask
  implements Runnable
{
  final ActivityChooserModel model;

  ReadHistoryTask(ActivityChooserModel model)
  {
    this.model = model;
  }

  @Override
  public final void run()
  {
    List historicalRecords = new ArrayList();
    try (FileInputStream in = this.model.mContext.openFileInput(this.model.mHistoryFileName)) {
      XmlPullParser parser = Xml.newPullParser();
      parser.setInput(in, "UTF-8");
      for (int type = parser.next(); type != XmlPullParser.END_DOCUMENT; type = parser.next())
        if ((type == XmlPullParser.START_TAG) && ("historical-record".equals(parser.getName())))
          historicalRecords.add(new HistoricalRecord(ComponentName.unflattenFromString(parser.getAttributeValue(null, "activity")), Long.parseLong(parser.getAttributeValue(null, "time")), Float.parseFloat(parser.getAttributeValue(null, "weight"))));
    }
    catch (FileNotFoundException e) {
      return;
    }
    catch (XmlPullParserException | IOException e) {
      Log.e(ActivityChooserModel.LOG_TAG, "Error reading history file " + this.model.mHistoryFileName, e);
      return;
    }
    synchronized (this.model.mInstanceLock) {
      this.model.mHistoricalRecords.clear();
      this.model.mHistoricalRecords.addAll(historicalRecords);
      this.model.pruneHistoricalRecords();
    }
    // sortActivities notifies the model's observers, which expect the main thread.
    this.model.mHandler.post(new Runnable() {
      @Override
      public final void run()
      {
        ReadHistoryTask.this.model.sortActivities();
      }
    });
  }
}
