/*
 * Robolectric tests that build the Iron activity and drive it through the shadowed WebView, main
 * looper, toasts and alert dialogs. Each test opens a fresh screen; the two download tests share a
 * helper that fires the WebView's download listener and advances the looper until the user is told
 * the outcome. Others check the components bound by $define, back navigation, the Runtime Error
 * alert and procedures called by name through the form environment.
 */
package com.calsanix.ankitkumbhani001.CoolWallpapers;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import com.google.appinventor.components.runtime.EventDispatcher;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IronTest {
  static Iron open() {
    // setup() takes the activity through creation, so $define and the Initialize handler have
    // already run.
    return Robolectric.buildActivity(Iron.class).setup().get();
  }

  static WebView webView(Iron iron) {
    // The gallery WebView is taken as the first child of the activity's content view.
    return (WebView) ((ViewGroup) iron.findViewById(android.R.id.content)).getChildAt(0);
  }

  @Test
  public void opensTheGallery() throws Exception {
    Iron iron = open();
    assertEquals("Iron", iron.getTitle());
    for (String name : new String[] {"ExtendedWebViewer1", "WallpaperManager1", "Notifier1", "Clock1"}) {
      Object component = Iron.class.getField(name).get(iron);
      assertNotNull(name, component);
      // $define stores each component both in its public field and in the form environment, so the
      // two must be the same object.
      assertSame(component, iron.lookupInFormEnvironment(Symbol.valueOf(name)));
    }
    // The home URL set during $define is what Iron$Initialize loaded.
    assertEquals("file:///android_asset/gallery.html", shadowOf(webView(iron)).getLastLoadedUrl());
  }

  /** Offers the file for download as the gallery would; waits until the user is told more. */
  static Bitmap download(Iron iron, File file) throws InterruptedException {
    // The file's URI is the download URL; 9 is only the content length argument.
    shadowOf(webView(iron)).getDownloadListener().onDownloadStart(file.toURI().toString(), "", "", "image/png", 9);
    // The copy runs on its own thread, so each round sleeps 20 ms, then idles the looper a virtual
    // second to run the posted OnDownloadFinished and the 1000 ms Timer; it stops once the latest
    // toast changes, or after 500 rounds.
    for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast().equals("Downloading wallpaper..."); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
    // Null when no system wallpaper was set.
    return shadowOf(WallpaperManager.getInstance(iron)).getBitmap(WallpaperManager.FLAG_SYSTEM);
  }

  @Test
  public void setsADownloadedWallpaper() throws Exception {
    Iron iron = open();
    File image = new File(iron.getCacheDir(), "iron.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      // A 4x4 PNG, so a wallpaper of width 4 shows this image was used.
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    assertEquals(4, download(iron, image).getWidth());
    assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void reportsADownloadThatFails() throws Exception {
    Iron iron = open();
    // The source file does not exist, so no wallpaper is set and the toast carries the failure
    // message, which names the target path under the Download directory.
    assertNull(download(iron, new File(iron.getCacheDir(), "missing.png")));
    assertTrue(ShadowToast.getTextOfLatestToast().contains("Download/missing.png"));
  }

  @Test
  public void backGoesBackInTheGalleryElseCloses() {
    Iron iron = open();
    // Two history entries, so the first back press can go back.
    shadowOf(webView(iron)).pushEntryToHistory("file:///android_asset/gallery.html");
    shadowOf(webView(iron)).pushEntryToHistory("file:///android_asset/wallpaper.html");
    iron.onBackPressed();
    assertEquals(1, shadowOf(webView(iron)).getGoBackInvocations());
    assertFalse(iron.isFinishing());
    // With the history used up, BackPressed finishes the screen.
    iron.onBackPressed();
    assertTrue(iron.isFinishing());
  }

  @Test
  public void errorsShowTheRuntimeErrorAlert() throws Throwable {
    Iron iron = open();
    // An extra argument for a zero-argument handler fails its match; dispatchEvent catches it,
    // shows the Runtime Error alert and returns false.
    assertFalse(EventDispatcher.dispatchEvent(iron.ExtendedWebViewer1, "OnDownloadFinished", "extra"));
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    procedure(iron, "process-exception").applyN(new RuntimeException("no wallpaper"));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("no wallpaper", shadowOf(alert).getMessage());
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_POSITIVE).getText());
    alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    // Runs the work queued by the click so isFinishing sees finish().
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(iron.isFinishing());
  }

  static ModuleMethod procedure(Iron iron, String name) {
    // Procedures are found under the Scheme-style names the constructor binds.
    return (ModuleMethod) iron.lookupInFormEnvironment(Symbol.valueOf(name));
  }

  @Test
  public void theProceduresAnswerThroughTheFrame() throws Throwable {
    Iron iron = open();
    Symbol name = Symbol.valueOf("wallpaper");
    ModuleMethod lookup = procedure(iron, "lookup-in-form-environment");
    ModuleMethod isBound = procedure(iron, "is-bound-in-form-environment");
    // Unbound name: false, and the one-argument lookup gives null.
    assertEquals(Boolean.FALSE, isBound.applyN(name));
    assertNull(lookup.applyN(name));
    procedure(iron, "add-to-form-environment").applyN(name, "iron.png");
    assertEquals(Boolean.TRUE, isBound.applyN(name));
    assertEquals("iron.png", lookup.applyN(name));
    // The two-argument form returns the default for an unbound name.
    assertEquals("none", lookup.applyN(Symbol.valueOf("home"), "none"));
    // The test expects WrongType when a String stands where a Symbol goes.
    assertThrows(WrongType.class, () -> lookup.applyN("wallpaper"));
    // The real Clock1 under its own name passes the identity check, so Clock1$Timer runs and
    // dispatch returns true.
    assertEquals(Boolean.TRUE, procedure(iron, "dispatchEvent").applyN(iron.Clock1, "Clock1", "Timer", new Object[0]));
  }
}
