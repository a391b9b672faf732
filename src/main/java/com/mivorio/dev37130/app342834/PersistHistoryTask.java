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

  PersistHistoryTask(ActivityChooserModel paramActivityChooserModel)
  {
    this.model = paramActivityChooserModel;
  }

  @Override
  public final void run()
  {
    List localList;
    synchronized (this.model.mInstanceLock) {
      localList = new ArrayList(this.model.mHistoricalRecords);
    }
    try (FileOutputStream localFileOutputStream = this.model.mContext.openFileOutput(this.model.mHistoryFileName, Context.MODE_PRIVATE)) {
      XmlSerializer localXmlSerializer = Xml.newSerializer();
      localXmlSerializer.setOutput(localFileOutputStream, "UTF-8");
      localXmlSerializer.startDocument("UTF-8", Boolean.TRUE);
      localXmlSerializer.startTag(null, "historical-records");
      int i = localList.size();
      for (int j = 0; j < i; j++) {
        HistoricalRecord localHistoricalRecord = (HistoricalRecord)localList.get(j);
        localXmlSerializer.startTag(null, "historical-record");
        localXmlSerializer.attribute(null, "activity", localHistoricalRecord.activity.flattenToString());
        localXmlSerializer.attribute(null, "time", String.valueOf(localHistoricalRecord.time));
        localXmlSerializer.attribute(null, "weight", String.valueOf(localHistoricalRecord.weight));
        localXmlSerializer.endTag(null, "historical-record");
      }
      localXmlSerializer.endTag(null, "historical-records");
      localXmlSerializer.endDocument();
    }
    catch (IOException localIOException) {
      Log.e(ActivityChooserModel.LOG_TAG, "Error writing history file " + this.model.mHistoryFileName, localIOException);
    }
  }
}
