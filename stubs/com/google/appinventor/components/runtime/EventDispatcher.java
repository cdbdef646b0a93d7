// Stand-in for App Inventor's EventDispatcher: hands a component's event to the form that
// registered for it.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class EventDispatcher {
  /** Each form's registrations, as {componentName, eventName}. */
  private static final Map<Form, List<String[]>> registrations = new WeakHashMap<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    registrations.computeIfAbsent(form, f -> new ArrayList<>()).add(new String[] {componentName, eventName});
  }

  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    Form form = component.getDispatchDelegate();
    for (String[] registration : registrations.getOrDefault(form, List.of())) {
      if (registration[1].equals(eventName) && form.dispatchEvent(component, registration[0], eventName, args)) {
        return true;
      }
    }
    return false;
  }
}
