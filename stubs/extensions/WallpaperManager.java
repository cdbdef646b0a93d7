// Stand-in for the WallpaperManager extension, written from Iron's calls: sets the device
// wallpaper from an image file, then fires AfterAction.
package extensions;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class WallpaperManager implements Component {
  private final Form form;

  public WallpaperManager(Form form) {
    this.form = form;
  }

  public void SetWallpaper(String path) {
    try (InputStream in = new FileInputStream(path)) {
      Bitmap bitmap = BitmapFactory.decodeStream(in);
      if (bitmap == null) {
        throw new IOException("Cannot read an image from " + path);
      }
      android.app.WallpaperManager.getInstance(form).setBitmap(bitmap);
      EventDispatcher.dispatchEvent(this, "AfterAction", "SetWallpaper", true, "");
    } catch (IOException e) {
      EventDispatcher.dispatchEvent(this, "AfterAction", "SetWallpaper", false, e.getMessage());
    }
  }

  public Form getDispatchDelegate() {
    return form;
  }
}
