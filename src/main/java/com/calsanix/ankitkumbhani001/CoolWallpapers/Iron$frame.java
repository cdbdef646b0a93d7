/*
 * Routes calls on the form's Scheme procedures to Java code, choosing the target by the
 * procedure's selector number and its argument count. Each arity has a pair of methods: matchK
 * checks the arguments and records them in a CallContext, and applyK casts them and makes the
 * call. Each selector that a matchK accepts also has a case in the applyK of the same arity.
 * Instance work goes to the shared Iron form held in $main, while some no-argument selectors call
 * static Iron lambdas. Selectors not handled here fall through to ModuleBody.
 */
package com.calsanix.ankitkumbhani001.CoolWallpapers;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Iron$frame extends ModuleBody {
  /**
   * The form instance that every instance-method case forwards to. It must be set before any such
   * selector is applied, or the call throws NullPointerException.
   */
  Iron $main;

  /**
   * Handles one-argument calls. Selector 3 also has a two-argument case in apply2, so the argument
   * count picks which lookupInFormEnvironment overload runs.
   */
  public Object apply1(ModuleMethod moduleMethod, Object arg1) throws Throwable {
    switch (moduleMethod.selector) {
      case 1: {
        $main.androidLogForm(arg1);
        // Void Java methods hand back Values.empty so the Scheme caller still receives a value.
        return Values.empty;
      }
      case 3: {
        Symbol symbol = null;
        try {
          // A failed cast is rethrown as WrongType, which names the Scheme procedure and argument
          // position 1 instead of surfacing a bare ClassCastException.
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return $main.lookupInFormEnvironment(symbol);
      }
      case 5: {
        Symbol symbol = null;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg1);
        }
        // The Java boolean is boxed to the shared Boolean constants for the Scheme side.
        return $main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
      case 10: {
        $main.addToFormDoAfterCreation(arg1);
        return Values.empty;
      }
      case 11: {
        $main.sendError(arg1);
        return Values.empty;
      }
      case 12: {
        $main.processException(arg1);
        return Values.empty;
      }
    }
    // Unknown selectors fall to ModuleBody, which decides how to report the failure.
    return super.apply1(moduleMethod, arg1);
  }

  /**
   * Checks the arguments without running anything. On success it stores the argument in value1,
   * the procedure in proc and the argument count 1 in pc, then returns 0.
   */
  public int match1(ModuleMethod moduleMethod, Object arg1, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 1: {
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      case 3: {
        // Only selectors 3 and 5 check the argument's type here. The other cases accept any
        // object, so apply1 needs no cast for them.
        if (arg1 instanceof Symbol) {
          callContext.value1 = arg1;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          return 0;
        }
        // On a mismatch the negative code is returned and callContext is left unchanged.
        return -786431;
      }
      case 5: {
        if (arg1 instanceof Symbol) {
          callContext.value1 = arg1;
          callContext.proc = moduleMethod;
          callContext.pc = 1;
          return 0;
        }
        return -786431;
      }
      case 10: {
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      case 11: {
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
      case 12: {
        callContext.value1 = arg1;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
      }
    }
    return super.match1(moduleMethod, arg1, callContext);
  }

  /**
   * Handles two-argument calls. Only the first argument is ever cast, to Symbol in cases 2, 3 and
   * 6, and the second is passed on as given.
   */
  public Object apply2(ModuleMethod moduleMethod, Object arg1, Object arg2) throws Throwable {
    switch (moduleMethod.selector) {
      case 2: {
        Symbol symbol = null;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-form-environment", 1, arg1);
        }
        $main.addToFormEnvironment(symbol, arg2);
        return Values.empty;
      }
      // This is the two-argument form of lookup-in-form-environment. Its second argument goes to
      // the overload that takes an extra value.
      case 3: {
        Symbol symbol = null;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return $main.lookupInFormEnvironment(symbol, arg2);
      }
      case 6: {
        Symbol symbol = null;
        try {
          symbol = (Symbol)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        $main.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
      case 7: {
        $main.addToEvents(arg1, arg2);
        return Values.empty;
      }
      case 9: {
        $main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      }
      case 14: {
        // The handler lookup result is returned as is, not replaced by Values.empty.
        return $main.lookupHandler(arg1, arg2);
      }
    }
    return super.apply2(moduleMethod, arg1, arg2);
  }

  /**
   * Follows the same pattern as match1 with pc set to 2. Cases 2, 3 and 6 reject a non-Symbol
   * first argument before storing anything.
   */
  public int match2(ModuleMethod moduleMethod, Object arg1, Object arg2, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 2: {
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
      case 3: {
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
      case 6: {
        if (!(arg1 instanceof Symbol)) {
          return -786431;
        }
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
      case 7: {
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
      case 9: {
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
      case 14: {
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
      }
    }
    return super.match2(moduleMethod, arg1, arg2, callContext);
  }

  /**
   * Handles four-argument calls. Selector 8 passes its arguments through unchanged, while selector
   * 13 casts all four before dispatching the event.
   */
  public Object apply4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
    switch (moduleMethod.selector) {
      case 8: {
        $main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      }
      // Casts run in order, so the first bad argument reports its position from 1 to 4. For
      // example, a List passed as arg4 fails the Object[] cast and reports position 4.
      case 13: {
        Component component = null;
        try {
          component = (Component)arg1;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName = null;
        try {
          componentName = (String)arg2;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName = null;
        try {
          eventName = (String)arg3;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] args = null;
        try {
          args = (Object[])arg4;
        } catch (ClassCastException e) {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        // The boolean returned by dispatchEvent is boxed to Boolean.TRUE or Boolean.FALSE.
        return $main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
    }
    return super.apply4(moduleMethod, arg1, arg2, arg3, arg4);
  }

  /**
   * Checks stop at the first failing argument, so each argument position gets its own code. The
   * codes rise by one per later argument.
   */
  public int match4(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, Object arg4, CallContext callContext) {
    switch (moduleMethod.selector) {
      // Selector 8 accepts any four objects and records them all with pc set to 4.
      case 8: {
        callContext.value1 = arg1;
        callContext.value2 = arg2;
        callContext.value3 = arg3;
        callContext.value4 = arg4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      }
      case 13: {
        // Each value is stored only after its own check passes, so a later failure can leave
        // earlier slots filled. proc and pc are set only once all four checks pass. For example, a
        // Component with an Integer second argument sets value1 and returns -786430.
        if (!(arg1 instanceof Component)) {
          return -786431;
        }
        callContext.value1 = arg1;
        if (!(arg2 instanceof String)) {
          return -786430;
        }
        callContext.value2 = arg2;
        if (!(arg3 instanceof String)) {
          return -786429;
        }
        callContext.value3 = arg3;
        if (!(arg4 instanceof Object[])) {
          return -786428;
        }
        callContext.value4 = arg4;
        callContext.proc = moduleMethod;
        callContext.pc = 4;
        return 0;
      }
    }
    return super.match4(moduleMethod, arg1, arg2, arg3, arg4, callContext);
  }

  /**
   * Handles zero-argument calls. Cases that call Iron.lambdaN use static methods and do not touch
   * $main, while the rest call instance methods on the form.
   */
  public Object apply0(ModuleMethod moduleMethod) throws Throwable {
    switch (moduleMethod.selector) {
      case 15: {
        return Iron.lambda2();
      }
      case 16: {
        // $define returns nothing, so Values.empty stands in as the result.
        $main.$define();
        return Values.empty;
      }
      case 17: {
        return Iron.lambda3();
      }
      case 18: {
        // Initialize, BackPressed and the component event methods return their own results to the
        // caller.
        return $main.Iron$Initialize();
      }
      case 19: {
        return $main.Iron$BackPressed();
      }
      case 20: {
        return Iron.lambda4();
      }
      case 21: {
        return Iron.lambda5();
      }
      case 22: {
        return Iron.lambda6();
      }
      case 23: {
        return Iron.lambda7();
      }
      case 24: {
        return Iron.lambda8();
      }
      case 25: {
        return Iron.lambda9();
      }
      case 27: {
        return $main.ExtendedWebViewer1$OnDownloadFinished();
      }
      case 29: {
        return Iron.lambda10();
      }
      case 30: {
        return Iron.lambda11();
      }
      case 31: {
        return Iron.lambda12();
      }
      case 32: {
        return Iron.lambda13();
      }
      case 33: {
        return Iron.lambda14();
      }
      case 34: {
        return Iron.lambda15();
      }
      case 35: {
        return $main.Clock1$Timer();
      }
    }
    return super.apply0(moduleMethod);
  }

  /**
   * With no arguments there is nothing to check or store. Each listed selector records the
   * procedure with pc set to 0 and returns 0.
   */
  public int match0(ModuleMethod moduleMethod, CallContext callContext) {
    switch (moduleMethod.selector) {
      case 15: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 16: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 17: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 18: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 19: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 20: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 21: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 22: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 23: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 24: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 25: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 27: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 29: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 30: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 31: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 32: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 33: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 34: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
      case 35: {
        callContext.proc = moduleMethod;
        callContext.pc = 0;
        return 0;
      }
    }
    return super.match0(moduleMethod, callContext);
  }

  /**
   * Only selector 28, the WallpaperManager1 AfterAction handler, takes three arguments. Its
   * arguments are forwarded uncast.
   */
  public Object apply3(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3) throws Throwable {
    if (moduleMethod.selector == 28) {
      return $main.WallpaperManager1$AfterAction(arg1, arg2, arg3);
    }
    return super.apply3(moduleMethod, arg1, arg2, arg3);
  }

  /**
   * Selector 26 receives its arguments as an array and passes elements 0 to 4 in order. The array
   * therefore needs at least five elements.
   */
  public Object applyN(ModuleMethod moduleMethod, Object[] args) throws Throwable {
    if (moduleMethod.selector == 26) {
      return $main.ExtendedWebViewer1$OnDownloadNeeded(args[0], args[1], args[2], args[3], args[4]);
    }
    return super.applyN(moduleMethod, args);
  }

  /**
   * Records all three arguments for selector 28 with no type checks and sets pc to 3.
   */
  public int match3(ModuleMethod moduleMethod, Object arg1, Object arg2, Object arg3, CallContext callContext) {
    if (moduleMethod.selector == 28) {
      callContext.value1 = arg1;
      callContext.value2 = arg2;
      callContext.value3 = arg3;
      callContext.proc = moduleMethod;
      callContext.pc = 3;
      return 0;
    }
    return super.match3(moduleMethod, arg1, arg2, arg3, callContext);
  }

  /**
   * Stores the whole array in values rather than in value1 to value4. It sets pc to 5 without
   * checking the array's length or element types.
   */
  public int matchN(ModuleMethod moduleMethod, Object[] args, CallContext callContext) {
    if (moduleMethod.selector == 26) {
      callContext.values = args;
      callContext.proc = moduleMethod;
      callContext.pc = 5;
      return 0;
    }
    return super.matchN(moduleMethod, args, callContext);
  }
}
