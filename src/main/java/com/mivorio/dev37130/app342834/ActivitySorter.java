package com.mivorio.dev37130.app342834;

import java.util.List;

/**
 * Orders an ActivityChooserModel's activity records in place using its history records.
 */
interface ActivitySorter
{
  void sort(List activities, List historicalRecords);
}
