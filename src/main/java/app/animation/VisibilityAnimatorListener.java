package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class VisibilityAnimatorListener extends AnimatorListenerAdapter {
  public final boolean visible;
  public final View view;
  
  public VisibilityAnimatorListener(boolean visible, View view)
  {
    this.visible = visible;
    this.view = view;
  }
  
  @Override
  public final void onAnimationEnd(Animator animator)
  {
    // View.INVISIBLE is applied only after a hide animation ends, so the view stays
    // visible while it animates out and keeps its layout space afterward.
    if (!visible) {
      view.setVisibility(View.INVISIBLE);
    }
  }
  
  @Override
  public final void onAnimationStart(Animator animator)
  {
    if (visible) {
      // View.VISIBLE is set at the start so the view is shown for the whole show
      // animation.
      view.setVisibility(View.VISIBLE);
    }
  }
}
