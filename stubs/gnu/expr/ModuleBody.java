// Stand-in for Kawa's gnu.expr.ModuleBody: a module's match and apply methods, which fit nothing
// until a subclass handles the selector.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
  /** The code of a call whose number of arguments the procedure does not take (argument 0). */
  static final int NO_MATCH = -786432;

  public int match0(ModuleMethod proc, CallContext ctx) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod proc, Object arg1, CallContext ctx) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod proc, Object arg1, Object arg2, CallContext ctx) {
    return NO_MATCH;
  }

  public int match3(ModuleMethod proc, Object arg1, Object arg2, Object arg3, CallContext ctx) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) {
    return NO_MATCH;
  }

  public int matchN(ModuleMethod proc, Object[] args, CallContext ctx) {
    return NO_MATCH;
  }

  public Object apply0(ModuleMethod proc) throws Throwable {
    throw new UnsupportedOperationException(proc.name);
  }

  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    throw new UnsupportedOperationException(proc.name);
  }

  public Object apply2(ModuleMethod proc, Object arg1, Object arg2) throws Throwable {
    throw new UnsupportedOperationException(proc.name);
  }

  public Object apply3(ModuleMethod proc, Object arg1, Object arg2, Object arg3) throws Throwable {
    throw new UnsupportedOperationException(proc.name);
  }

  public Object apply4(ModuleMethod proc, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    throw new UnsupportedOperationException(proc.name);
  }

  public Object applyN(ModuleMethod proc, Object[] args) throws Throwable {
    throw new UnsupportedOperationException(proc.name);
  }
}
