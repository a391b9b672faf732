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

  ReadHistoryTask(ActivityChooserModel paramActivityChooserModel)
  {
    this.model = paramActivityChooserModel;
  }

  @Override
  public final void run()
  {
    List localList = new ArrayList();
    try (FileInputStream localFileInputStream = this.model.mContext.openFileInput(this.model.mHistoryFileName)) {
      XmlPullParser localXmlPullParser = Xml.newPullParser();
      localXmlPullParser.setInput(localFileInputStream, "UTF-8");
      for (int i = localXmlPullParser.next(); i != XmlPullParser.END_DOCUMENT; i = localXmlPullParser.next())
        if ((i == XmlPullParser.START_TAG) && ("historical-record".equals(localXmlPullParser.getName())))
          localList.add(new HistoricalRecord(ComponentName.unflattenFromString(localXmlPullParser.getAttributeValue(null, "activity")), Long.parseLong(localXmlPullParser.getAttributeValue(null, "time")), Float.parseFloat(localXmlPullParser.getAttributeValue(null, "weight"))));
    }
    catch (FileNotFoundException localFileNotFoundException) {
      return;
    }
    catch (XmlPullParserException | IOException localException) {
      Log.e(ActivityChooserModel.LOG_TAG, "Error reading history file " + this.model.mHistoryFileName, localException);
      return;
    }
    synchronized (this.model.mInstanceLock) {
      this.model.mHistoricalRecords.clear();
      this.model.mHistoricalRecords.addAll(localList);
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
