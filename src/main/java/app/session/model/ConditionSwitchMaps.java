/*
 * Builds two int tables once, when the class is first initialized, that turn a ConditionType or
 * ConditionRelationship constant's ordinal into a fixed case number. Callers index a table with
 * ordinal() and switch on the result, so the numbers stay the same even if the enums are
 * reordered.
 */
package app.session.model;

import com.telvora.session.model.conditional.ConditionRelationship;
import com.telvora.session.model.conditional.ConditionType;

public abstract class ConditionSwitchMaps
{
  public static final int[] $SwitchMap$com$telvora$session$model$conditional$ConditionType;
  public static final int[] $SwitchMap$com$telvora$session$model$conditional$ConditionRelationship;
  
  static
  {
    // Sized from values().length, so any constant not assigned below keeps 0, which none of the
    // case numbers 1 to 3 uses.
    int[] arrayOfInt = new int[ConditionType.values().length];
    // Each store sits in its own try so that, if the enum loaded at run time lacks that constant,
    // only its slot stays 0 and class initialization still finishes.
    try {
      arrayOfInt[ConditionType.STRING.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      arrayOfInt[ConditionType.NUMBER.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      arrayOfInt[ConditionType.BOOLEAN.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$telvora$session$model$conditional$ConditionType = arrayOfInt;
    // The local is reused for the second table only after the first array has been stored in its
    // field.
    arrayOfInt = new int[ConditionRelationship.values().length];
    try {
      arrayOfInt[ConditionRelationship.EQUAL.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      arrayOfInt[ConditionRelationship.NOT_EQUAL.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      arrayOfInt[ConditionRelationship.GREATER_THAN.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      arrayOfInt[ConditionRelationship.GREATER_THAN_OR_EQUAL.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      arrayOfInt[ConditionRelationship.LESS_THAN.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      arrayOfInt[ConditionRelationship.LESS_THAN_OR_EQUAL.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    $SwitchMap$com$telvora$session$model$conditional$ConditionRelationship = arrayOfInt;
  }
}
