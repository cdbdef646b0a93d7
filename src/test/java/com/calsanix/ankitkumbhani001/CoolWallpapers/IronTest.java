package com.calsanix.ankitkumbhani001.CoolWallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import gnu.mapping.Symbol;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IronTest {
  static Iron open() {
    return Robolectric.buildActivity(Iron.class).setup().get();
  }

  static WebView webView(Iron iron) {
    return (WebView) ((ViewGroup) iron.findViewById(android.R.id.content)).getChildAt(0);
  }

  @Test
  public void opensTheGallery() throws Exception {
    Iron iron = open();
    assertEquals("Iron", iron.getTitle());
    for (String name : new String[] {"ExtendedWebViewer1", "WallpaperManager1", "Notifier1", "Clock1"}) {
      Object component = Iron.class.getField(name).get(iron);
      assertNotNull(name, component);
      assertSame(component, iron.lookupInFormEnvironment(Symbol.valueOf(name)));
    }
    assertEquals("file:///android_asset/gallery.html", shadowOf(webView(iron)).getLastLoadedUrl());
  }

  /** Offers the file for download as the gallery page would, and runs the main looper until the user is told more. */
  static Bitmap download(Iron iron, File file) throws InterruptedException {
    shadowOf(webView(iron)).getDownloadListener().onDownloadStart(file.toURI().toString(), "", "", "image/png", 9);
    for (int i = 0; i < 200 && ShadowToast.getTextOfLatestToast().equals("Downloading wallpaper..."); i++) {
      Thread.sleep(20);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
    return shadowOf(WallpaperManager.getInstance(iron)).getBitmap(WallpaperManager.FLAG_SYSTEM);
  }

  @Test
  public void setsADownloadedWallpaper() throws Exception {
    Iron iron = open();
    File image = new File(iron.getCacheDir(), "iron.png");
    try (FileOutputStream out = new FileOutputStream(image)) {
      Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    assertEquals(4, download(iron, image).getWidth());
    assertEquals("Wallpaper set", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void reportsADownloadThatFails() throws Exception {
    Iron iron = open();
    assertNull(download(iron, new File(iron.getCacheDir(), "missing.png")));
    assertTrue(ShadowToast.getTextOfLatestToast().contains("Download/missing.png"));
  }
}
