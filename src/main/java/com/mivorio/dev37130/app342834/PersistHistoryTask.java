/*
 * Writes the history in two steps. First it copies the records under the model's instance lock,
 * then it writes the XML with that lock released. As a result, other threads can keep changing
 * mHistoricalRecords while the file is written, and the file holds the history as it was at the
 * copy.
 */
package com.mivorio.dev37130.app342834;

import android.content.Context;
import android.util.Log;
import android.util.Xml;

import org.xmlpull.v1.XmlSerializer;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs on the model's serial executor: writes the model's current history to its history file as
 * &lt;historical-records&gt; of &lt;historical-record activity time weight/&gt;.
 */
final class PersistHistoryTask
  implements Runnable
{
  final ActivityChooserModel model;

  PersistHistoryTask(ActivityChooserModel model)
  {
    this.model = model;
  }

  @Override
  public final void run()
  {
    List historicalRecords;
    synchronized (this.model.mInstanceLock) {
      // Copying under the lock keeps the loop from reading a list that another thread is changing.
      // The lock is released before any file work.
      historicalRecords = new ArrayList(this.model.mHistoricalRecords);
    }
    // MODE_PRIVATE replaces the file on each run rather than appending to it. Try-with-resources
    // closes the stream even when serializing throws.
    try (FileOutputStream out = this.model.mContext.openFileOutput(this.model.mHistoryFileName, Context.MODE_PRIVATE)) {
      XmlSerializer serializer = Xml.newSerializer();
      serializer.setOutput(out, "UTF-8");
      serializer.startDocument("UTF-8", Boolean.TRUE);
      serializer.startTag(null, "historical-records");
      int recordCount = historicalRecords.size();
      for (int j = 0; j < recordCount; j++) {
        HistoricalRecord historicalRecord = (HistoricalRecord)historicalRecords.get(j);
        serializer.startTag(null, "historical-record");
        // flattenToString gives the package name and class name joined by a slash, which
        // ComponentName.unflattenFromString can read back.
        serializer.attribute(null, "activity", historicalRecord.activity.flattenToString());
        serializer.attribute(null, "time", String.valueOf(historicalRecord.time));
        serializer.attribute(null, "weight", String.valueOf(historicalRecord.weight));
        serializer.endTag(null, "historical-record");
      }
      serializer.endTag(null, "historical-records");
      serializer.endDocument();
    }
    catch (IOException e) {
      // A failed write is only logged; nothing is retried and the in-memory history is left
      // unchanged.
      Log.e(ActivityChooserModel.LOG_TAG, "Error writing history file " + this.model.mHistoryFileName, e);
    }
  }
}
