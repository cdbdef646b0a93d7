/*
 * Builds a screen that shows a web gallery and turns an image downloaded from it into the device
 * wallpaper, keeping its procedures, components, globals and event handlers in symbol-keyed
 * tables. The constructor wraps each named selector in a ModuleMethod and binds every one not
 * named lambda in formEnvironment. $define then records the globals, components and events,
 * creates the components by reflection and runs the setup thunks. Events come back through
 * dispatchEvent, which finds the handler bound as Component$Event. A download runs
 * OnDownloadNeeded (the path goes into the global file), then OnDownloadFinished starts Clock1,
 * whose Timer sets the wallpaper, and AfterAction reports the result.
 */
package com.calsanix.ankitkumbhani001.CoolWallpapers;

import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;
import com.google.appinventor.components.runtime.Clock;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.Notifier;
import extensions.ExtendedWebViewer;
import extensions.WallpaperManager;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import java.util.ArrayList;
import java.util.HashMap;

/** The Iron screen, whose procedures Iron$frame routes by selector. */
public class Iron extends Form {
  /** The procedures' names by selector; selector 4 has none. */
  static final String[] NAMES = {null, "android-log-form", "add-to-form-environment",
      "lookup-in-form-environment", null, "is-bound-in-form-environment", "add-to-global-var-environment",
      "add-to-events", "add-to-components", "add-to-global-vars", "add-to-form-do-after-creation",
      "send-error", "process-exception", "dispatchEvent", "lookup-handler", "lambda2", "$define", "lambda3",
      "Iron$Initialize", "Iron$BackPressed", "lambda4", "lambda5", "lambda6", "lambda7", "lambda8", "lambda9",
      "ExtendedWebViewer1$OnDownloadNeeded", "ExtendedWebViewer1$OnDownloadFinished",
      "WallpaperManager1$AfterAction", "lambda10", "lambda11", "lambda12", "lambda13", "lambda14", "lambda15",
      "Clock1$Timer"};
  /**
   * Key of the global variable that holds the downloaded file's path in globalVarEnvironment;
   * procedure 15 gives its first value, and the download and timer handlers write and read it.
   */
  static final Symbol FILE = Symbol.valueOf("file");
  /**
   * The form's own name: the container named for each component, and the key under which $define
   * binds this form.
   */
  static final Symbol IRON = Symbol.valueOf("Iron");
  /** The form that the static lambdaN thunks reach. */
  public static Iron Iron;
  public ExtendedWebViewer ExtendedWebViewer1;
  public WallpaperManager WallpaperManager1;
  public Notifier Notifier1;
  public Clock Clock1;
  final HashMap<Symbol, Object> formEnvironment = new HashMap<>();
  final HashMap<Symbol, Object> globalVarEnvironment = new HashMap<>();
  final ArrayList<Object[]> events = new ArrayList<>();
  final ArrayList<Object[]> components = new ArrayList<>();
  final ArrayList<Object[]> globalVars = new ArrayList<>();
  final ArrayList<Object> formDoAfterCreation = new ArrayList<>();
  /**
   * Indexed by selector, parallel to NAMES; slots 0 and 4 stay null because NAMES holds no name
   * there.
   */
  final ModuleMethod[] procedures = new ModuleMethod[NAMES.length];

  public Iron() {
    // Every ModuleMethod is built on this one frame, which is handed this form as $main before any
    // procedure exists.
    Iron$frame frame = new Iron$frame();
    frame.$main = this;
    for (int selector = 1; selector < NAMES.length; selector++) {
      if (NAMES[selector] != null) {
        procedures[selector] = new ModuleMethod(frame, selector, NAMES[selector]);
        // Lambda thunks stay out of formEnvironment and are reached through the procedures array;
        // named handlers such as "Clock1$Timer" (selector 35) are bound under their Symbol so
        // lookupHandler can find them.
        if (!NAMES[selector].startsWith("lambda")) {
          formEnvironment.put(Symbol.valueOf(NAMES[selector]), procedures[selector]);
        }
      }
    }
  }

  public void androidLogForm(Object message) {
    Log.i("Iron", String.valueOf(message));
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // An unbound name gives null.
    return lookupInFormEnvironment(name, null);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    // The default comes back only for an absent key; a name bound to null still gives null.
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object componentName, Object eventName) {
    // Each pair is passed to EventDispatcher.registerEventForDelegation in $define.
    events.add(new Object[] {componentName, eventName});
  }

  public void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk) {
    // Rows of {container, class name, name Symbol, init thunk or null}; $define creates the
    // components in list order and then runs the non-null thunks in the same order.
    components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  public void addToGlobalVars(Object name, Object initThunk) {
    globalVars.add(new Object[] {name, initThunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  public void sendError(Object error) {
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
  }

  public void processException(Object ex) {
    // A non-Throwable argument fails this cast with ClassCastException.
    Throwable e = (Throwable) ex;
    Log.e("Iron", "Runtime Error", e);
    // The alert's single button finishes the activity.
    new AlertDialog.Builder(this).setTitle("Runtime Error").setMessage(e.getMessage())
        .setPositiveButton("End Application", (dialog, which) -> finish()).show();
  }

  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
    // Handlers are found by name, e.g. componentName "Clock1" and eventName "Timer" give the
    // Symbol "Clock1$Timer".
    Object handler = lookupHandler(componentName, eventName);
    // The component must be the very object bound under its name (identity, not equals), and a
    // handler must exist; otherwise false lets the caller try another registration or its own
    // default.
    if (lookupInFormEnvironment(Symbol.valueOf(componentName)) != component || handler == null) {
      return false;
    }
    try {
      ((ModuleMethod) handler).applyN(args);
      return true;
    } catch (Throwable e) {
      processException(e);
      return false;
    }
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  @Override
  public void $define() {
    // Set before any thunk runs, since the lambda thunks reach the form only through this static
    // field.
    Iron = this;
    // Procedure 15 (named lambda2) makes the global file start as "".
    addToGlobalVars(FILE, procedures[15]);
    // Procedure 20 (named lambda4) sets the screen title once all components exist.
    addToFormDoAfterCreation(procedures[20]);
    // Procedure 22 (named lambda6) sets the viewer's home URL, which Iron$Initialize later loads.
    addToComponents(IRON, "extensions.ExtendedWebViewer", Symbol.valueOf("ExtendedWebViewer1"), procedures[22]);
    addToComponents(IRON, "extensions.WallpaperManager", Symbol.valueOf("WallpaperManager1"), null);
    addToComponents(IRON, Notifier.class.getName(), Symbol.valueOf("Notifier1"), null);
    // Procedure 24 (named lambda8) sets a 1000 ms interval and leaves the timer off until a
    // download finishes.
    addToComponents(IRON, Clock.class.getName(), Symbol.valueOf("Clock1"), procedures[24]);
    // These selectors name the six handlers; splitting on "$" turns e.g. "Clock1$Timer" into
    // Clock1 and Timer, and "Iron$Initialize" into Iron and Initialize.
    for (int selector : new int[] {18, 19, 26, 27, 28, 35}) {
      String[] name = NAMES[selector].split("\\$");
      addToEvents(Symbol.valueOf(name[0]), Symbol.valueOf(name[1]));
    }
    try {
      // The form binds itself first so the identity check in dispatchEvent passes for its own
      // Initialize and BackPressed events.
      addToFormEnvironment(IRON, this);
      for (Object[] event : events) {
        EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
      }
      for (Object[] component : components) {
        // Each component class needs a public constructor taking a Form.
        Object made = Class.forName((String) component[1]).getConstructor(Form.class).newInstance(this);
        addToFormEnvironment((Symbol) component[2], made);
        // getField finds only public fields, so each component needs a public field named exactly
        // like its Symbol, or this step throws and the rest of $define is skipped.
        getClass().getField(component[2].toString()).set(this, made);
      }
      // Order matters: globals, then after-creation thunks, then component thunks; any throw stops
      // the remaining steps and shows the Runtime Error alert.
      for (Object[] global : globalVars) {
        addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).applyN());
      }
      for (Object thunk : formDoAfterCreation) {
        ((ModuleMethod) thunk).applyN();
      }
      for (Object[] component : components) {
        if (component[3] != null) {
          ((ModuleMethod) component[3]).applyN();
        }
      }
    } catch (Throwable e) {
      processException(e);
    }
  }

  public Object Iron$Initialize() {
    // Loads the URL set by procedure 22 during $define.
    ExtendedWebViewer1.GoHome();
    return Values.empty;
  }

  public Object Iron$BackPressed() {
    // Steps back through gallery history while there is any, and closes the screen once there is
    // none.
    if (ExtendedWebViewer1.CanGoBack()) {
      ExtendedWebViewer1.GoBack();
    } else {
      finish();
    }
    return Values.empty;
  }

  public Object ExtendedWebViewer1$OnDownloadNeeded(Object url, Object userAgent, Object contentDisposition,
      Object mimetype, Object contentLength) {
    // The returned path is kept in the global file, so Clock1$Timer can read it after the download
    // finishes; url, contentDisposition and mimetype must be Strings or the casts throw.
    addToGlobalVarEnvironment(FILE,
        ExtendedWebViewer1.DownloadFile((String) url, (String) contentDisposition, (String) mimetype));
    Notifier1.ShowAlert("Downloading wallpaper...");
    return Values.empty;
  }

  public Object ExtendedWebViewer1$OnDownloadFinished() {
    // The wallpaper is not set here: the clock fires Timer one interval later (1000 ms after
    // $define).
    Clock1.TimerEnabled(true);
    return Values.empty;
  }

  public Object Clock1$Timer() {
    // Turned off first so each finished download gives one Timer call.
    Clock1.TimerEnabled(false);
    // Before any download the global still holds "" from procedure 15.
    WallpaperManager1.SetWallpaper((String) globalVarEnvironment.get(FILE));
    return Values.empty;
  }

  public Object WallpaperManager1$AfterAction(Object action, Object successful, Object message) {
    // Only the Boolean.FALSE object counts as failure, by reference: a boxed false shows the
    // message, while true, or even null, shows "Wallpaper set".
    Notifier1.ShowAlert(successful != Boolean.FALSE ? "Wallpaper set" : (String) message);
    return Values.empty;
  }

  /** The initial value of the global file. */
  static Object lambda2() {
    return "";
  }

  // Each designer thunk comes twice, the companion's copy and then the app's, which $define runs.
  static Object lambda3() {
    return lambda4();
  }

  static Object lambda4() {
    Iron.Title("Iron");
    return Values.empty;
  }

  static Object lambda5() {
    return lambda6();
  }

  static Object lambda6() {
    Iron.ExtendedWebViewer1.HomeUrl("file:///android_asset/gallery.html");
    return Values.empty;
  }

  static Object lambda7() {
    return lambda8();
  }

  static Object lambda8() {
    // Interval in milliseconds; the timer stays off until OnDownloadFinished turns it on.
    Iron.Clock1.TimerInterval(1000);
    Iron.Clock1.TimerEnabled(false);
    return Values.empty;
  }

  static Object lambda9() {
    return lambda8();
  }

  /**
   * lambda9 through lambda15 each call the one before, so lambda15 runs lambda14, ..., lambda9 and
   * ends in lambda8's clock setup.
   */
  static Object lambda10() {
    return lambda9();
  }

  static Object lambda11() {
    return lambda10();
  }

  static Object lambda12() {
    return lambda11();
  }

  static Object lambda13() {
    return lambda12();
  }

  static Object lambda14() {
    return lambda13();
  }

  static Object lambda15() {
    return lambda14();
  }
}
