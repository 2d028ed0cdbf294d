/*
 * Acts once, just before the watched view next draws: it unregisters itself, then, only if the
 * behavior's c still equals the state captured at construction, hands the anchor (as a View), the
 * view, a value read from the anchor as a FloatingActionButton, and false to the behavior's E.
 */
package app.animation;

import android.view.View;
import android.view.ViewTreeObserver;

import widget.FabAnchor;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

public final class ExpandOnPreDrawListener
  implements ViewTreeObserver.OnPreDrawListener
{
  public final View view;
  public final int expectedState;
  public final FabAnchor anchor;
  public final ExpandableBehavior behavior;
  
  public ExpandOnPreDrawListener(ExpandableBehavior behavior, View view, int expectedState, FabAnchor anchor)
  {
    this.behavior = behavior;
    this.view = view;
    this.expectedState = expectedState;
    this.anchor = anchor;
  }
  
  @Override
  public final boolean onPreDraw()
  {
    // Removing the listener before the state check means it fires only once, even when the check
    // fails.
    this.view.getViewTreeObserver().removeOnPreDrawListener(this);
    ExpandableBehavior behavior = this.behavior;
    // Only apply the expanded state if the behavior is still in the state this listener was created for
    if (behavior.c == this.expectedState)
    {
      FabAnchor anchor = this.anchor;
      // The anchor must be both a View and a FloatingActionButton, or one of these casts throws
      // ClassCastException.
      View anchorView = (View)anchor;
      View childView = this.view;
      behavior.E(anchorView, childView, ((FloatingActionButton)anchor).f0.c, false);
    }
    // Returning false cancels the current draw pass.
    return false;
  }
}
