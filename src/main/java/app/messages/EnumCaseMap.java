/*
 * Holds a table that turns each MethodToInvoke ordinal into a small case label, which
 * PageInfo.dynamicMethod switches on. The static block fills the table once when the class loads,
 * and each store sits in its own try that ignores NoSuchFieldError.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Maps enum ordinals to the case labels used in switch statements.
public abstract class EnumCaseMap  {
  /**
   * Sized to the enum's value count. Any ordinal not given a label below keeps 0, which matches no
   * case in dynamicMethod and so ends in its UnsupportedOperationException.
   */
  public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[MethodToInvoke.values().length];

  static {
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[4] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[0] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[3] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[5] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[1] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[2] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[6] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke[7] = 8;
    } catch (NoSuchFieldError e) {
    }
  }
}
