/*
 * Built once at class initialization: AND's ordinal slot gets 1 and OR's gets 2. Any other
 * constant, or either of these if missing at run time, stays 0.
 */
package app.session.model;

import com.telvora.session.model.conditional.ConditionJoin;

public abstract class JoinSwitchMap
{
  public static final int[] $SwitchMap$com$telvora$session$model$conditional$ConditionJoin;
  
  static
  {
    int[] arrayOfInt = new int[ConditionJoin.values().length];
    try {
      arrayOfInt[ConditionJoin.AND.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      arrayOfInt[ConditionJoin.OR.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$telvora$session$model$conditional$ConditionJoin = arrayOfInt;
  }
}
