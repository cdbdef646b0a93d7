// Stand-in for App Inventor's Clock: while enabled, fires Timer on the main looper every interval.
package com.google.appinventor.components.runtime;

import android.os.Handler;
import android.os.Looper;

public class Clock implements Component, Runnable {
  private final Form form;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private int interval = 1000;

  public Clock(Form form) {
    this.form = form;
  }

  /**
   * In this stub a new interval waits for the tick already posted, while App Inventor's Clock
   * reschedules at once when enabled.
   */
  public void TimerInterval(int interval) {
    this.interval = interval;
  }

  public void TimerEnabled(boolean enabled) {
    handler.removeCallbacks(this);
    if (enabled) {
      handler.postDelayed(this, interval);
    }
  }

  public void run() {
    handler.postDelayed(this, interval);
    EventDispatcher.dispatchEvent(this, "Timer");
  }

  public Form getDispatchDelegate() {
    return form;
  }
}
