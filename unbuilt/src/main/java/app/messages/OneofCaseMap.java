/*
 * Builds two lookup tables when the class loads. The first turns MethodToInvoke ordinals into the
 * case labels that RequestEnvelope.dynamicMethod switches on, and the second serves the ValueCases
 * type. The first table gets the same labels as the table in EnumCaseMap, so case numbers mean the
 * same operation in RequestEnvelope and PageInfo. Each store is wrapped in a try that ignores
 * NoSuchFieldError.
 */
package app.messages;

import com.google.protobuf.GeneratedMessageLite.MethodToInvoke;

// Maps enum ordinals to the case labels used in switch statements.
public abstract class OneofCaseMap  {
  /**
   * Ordinals left unlabelled stay 0 and reach no case in dynamicMethod.
   */
  public static final int[] $SwitchMap$com$google$protobuf$GeneratedMessageLite$MethodToInvoke = new int[MethodToInvoke.values().length];
  /**
   * Declared final without an initializer, so the static block must assign it exactly once, and it
   * does so before filling it.
   */
  public static final int[] $SwitchMap$c$ValueCases;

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
    // The length comes from the array ValueCases.newCaseArray returns for 13. Each index from 0 to
    // 12 then gets label index + 1; for example, index 4 gets 5.
    $SwitchMap$c$ValueCases = new int[ValueCases.newCaseArray(13).length];
    try {
      $SwitchMap$c$ValueCases[0] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$c$ValueCases[1] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$c$ValueCases[2] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$c$ValueCases[3] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$c$ValueCases[4] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$c$ValueCases[5] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$c$ValueCases[6] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$c$ValueCases[7] = 8;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$c$ValueCases[8] = 9;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$c$ValueCases[9] = 10;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$c$ValueCases[10] = 11;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$c$ValueCases[11] = 12;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$c$ValueCases[12] = 13;
    } catch (NoSuchFieldError e) {
    }
  }
}
