// Stand-in for App Inventor's Component: what EventDispatcher needs to reach the form that handles
// a component's events.
package com.google.appinventor.components.runtime;

public interface Component {
  Form getDispatchDelegate();
}
