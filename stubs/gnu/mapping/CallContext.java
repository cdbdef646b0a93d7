// Stand-in for Kawa's gnu.mapping.CallContext: what a match method keeps for the apply that follows.
package gnu.mapping;

import gnu.expr.ModuleMethod;

public class CallContext {
  public Object value1, value2, value3, value4;
  public Object[] values;
  public ModuleMethod proc;
  /** How many values the matched call carries. */
  public int pc;
}
