/*
 * Hides a view once an animation ends, holding the view only weakly so the listener does not keep
 * it alive.
 */
package com.mivorio.dev37130.app342834;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class HideOnAnimationEnd
  implements Animation.AnimationListener
{
  final WeakReference viewRef;
  final int visibility;

  public HideOnAnimationEnd(View view)
  {
    this.viewRef = new WeakReference(view);
    // GONE, so the view also gives up its layout space.
    this.visibility = View.GONE;
  }

  @Override
  public final void onAnimationEnd(Animation animation) {
    // A view that has already been collected is skipped.
    View view = (View)this.viewRef.get();
    if (view != null)
      view.setVisibility(this.visibility);
  }

  @Override
  public final void onAnimationRepeat(Animation animation)
  {
  }

  @Override
  public final void onAnimationStart(Animation animation)
  {
  }
}
