// Stand-in for Kawa's gnu.mapping.WrongType: an argument (argno 0: their number) that does not fit
// a procedure.
package gnu.mapping;

public class WrongType extends RuntimeException {
  public WrongType(ClassCastException cause, String procname, int argno, Object argValue) {
    super(procname + (argno == 0 ? ": wrong number of arguments: " : ": argument " + argno + " does not fit: ")
        + argValue, cause);
  }
}
