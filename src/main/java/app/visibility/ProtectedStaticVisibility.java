/*
 * Provides one shared visibility object, INSTANCE, whose display text is "protected" followed by
 * an inline comment, and which normalizes to the plain protected visibility.
 */
package app.visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;

public final class ProtectedStaticVisibility
  extends Visibility
{
  public static final ProtectedStaticVisibility INSTANCE;
  
  static
  {
    INSTANCE = new ProtectedStaticVisibility();
  }
  
  public ProtectedStaticVisibility()
  {
    // The name "protected_static" differs from the display text returned by getInternalDisplayName().
    super("protected_static", true);
  }
  
  @Override
  public final String getInternalDisplayName()
  {
    return "protected/*protected static*/";
  }
  
  @Override
  public final Visibility normalize()
  {
    return Visibilities.Protected.INSTANCE;
  }
}
