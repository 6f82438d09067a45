/*
 * Holds a pair of non-null strings as an implementation of the StateNodeKey annotation type. The
 * constructor rejects nulls, so equals, hashCode and toString use the fields without checks.
 * equals accepts any StateNodeKey and compares through its accessors, so it can match another
 * implementation holding the same two values.
 */
package com.instacart.shopper.state;

public final class StateNodeKeyCreator_createStateNodeKey implements StateNodeKey {
  public final String batchType;

  public final String workflowState;

  public StateNodeKeyCreator_createStateNodeKey(String batchType, String workflowState) {
    if (batchType == null) {
      throw new NullPointerException("Null batchType");
    }
    this.batchType = batchType;
    if (workflowState == null) {
      throw new NullPointerException("Null workflowState");
    }
    this.workflowState = workflowState;
  }

  @Override
  public String batchType() {
    return batchType;
  }

  @Override
  public String workflowState() {
    return workflowState;
  }

  @Override
  public String toString() {
    // For batchType a and workflowState b this yields
    // @com.instacart.shopper.state.StateNodeKey(batchType="a", workflowState="b").
    StringBuilder sb = new StringBuilder("@com.instacart.shopper.state.StateNodeKey(");
    sb.append("batchType=");
    appendQuoted(sb, batchType);
    sb.append(", ");
    sb.append("workflowState=");
    appendQuoted(sb, workflowState);
    sb.append(')');
    return sb.toString();
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof StateNodeKey) {
      StateNodeKey that = (StateNodeKey) obj;
      return (this.batchType.equals(that.batchType()))
           && (this.workflowState.equals(that.workflowState()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each string's hash is XORed with its own fixed constant and the two results are added,
    // wrapping on overflow; equal keys hash equally because both terms depend only on the compared
    // strings.
    return (batchType.hashCode() ^ 0xeae1c6c) + (workflowState.hashCode() ^ 0x70960cee);
  }

  @Override
  public Class<? extends StateNodeKey> annotationType() {
    return StateNodeKey.class;
  }

  // Appends s as a double-quoted literal, escaping quotes, backslashes and control characters.
  public static void appendQuoted(StringBuilder sb, String s) {
    sb.append('"');
    for (int i = 0; i < s.length(); i++) {
      char c = s.charAt(i);
      switch (c) {
        case '\"':
        // Single quotes are escaped as well as double quotes, so 'x' in a value appears as \'x\'.
        case '\'':
        case '\\':
          sb.append('\\').append(c);
          break;
        case '\r':
          sb.append("\\r");
          break;
        case '\n':
          sb.append("\\n");
          break;
        case '\t':
          sb.append("\\t");
          break;
        default:
          // Other characters below space become a backslash and three octal digits, e.g. char 1
          // gives octal 1, padded to \001.
          if (c < ' ') {
            sb.append('\\');
            String octal = Integer.toOctalString(c);
            for (int z = 3 - octal.length(); z > 0; z--)
              sb.append('0');
            sb.append(octal);
          } else if (c >= 127 && !Character.isLetter(c)) {
            sb.append("\\u");
            String hex = Integer.toHexString(c);
            for (int z = 4 - hex.length(); z > 0; z--)
              sb.append('0');
            sb.append(hex);
          } else {
            sb.append(c);
          }
      }
    }
    sb.append('"');
  }
}
