package com.calsanix.ankitkumbhani001.CoolWallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import gnu.mapping.Symbol;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
