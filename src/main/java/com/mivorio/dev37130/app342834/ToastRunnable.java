/*
 * When run, shows the message as a short toast with the service as its context, so it can be
 * posted to a thread with a looper.
 */
package com.mivorio.dev37130.app342834;

import android.widget.Toast;

final class ToastRunnable
  implements Runnable
{
  final RssService service;
  String message;

  public ToastRunnable(RssService service, String message)
  {
    this.service = service;
    this.message = message;
  }

  @Override
  public final void run() {
    Toast.makeText(this.service, this.message, Toast.LENGTH_SHORT).show();
  }
}
