package app.visibility;

import kotlin.reflect.jvm.internal.impl.descriptors.j1_2;
import kotlin.reflect.jvm.internal.impl.descriptors.n1_2;

public final class ProtectedStaticVisibility
  extends n1_2
{
  public static final ProtectedStaticVisibility INSTANCE;
  
  static
  {
    INSTANCE = new ProtectedStaticVisibility();
  }
  
  public ProtectedStaticVisibility()
  {
    // The name "protected_static" differs from the display text returned by b().
    super("protected_static", true);
  }
  
  @Override
  public final String b()
  {
    // Shows plain "protected", with the static detail carried inside a block comment.
    return "protected/*protected static*/";
  }
  
  @Override
  public final n1_2 c()
  {
    return j1_2.c;
  }
}
