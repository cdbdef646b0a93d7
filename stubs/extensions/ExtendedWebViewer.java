// Stand-in for the ExtendedWebViewer extension, written from Iron's calls: a WebView that is the
// form's content and hands its downloads to the form.
package extensions;

import android.os.Environment;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebView;
import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class ExtendedWebViewer implements Component {
  private final Form form;
  private final WebView webView;
  private String homeUrl = "";

  public ExtendedWebViewer(Form form) {
    this.form = form;
    webView = new WebView(form);
    form.setContentView(webView);
    webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
        EventDispatcher.dispatchEvent(this, "OnDownloadNeeded", url, userAgent, contentDisposition, mimetype, contentLength));
  }

  public void HomeUrl(String url) {
    homeUrl = url;
  }

  public void GoHome() {
    webView.loadUrl(homeUrl);
  }

  public boolean CanGoBack() {
    return webView.canGoBack();
  }

  public void GoBack() {
    webView.goBack();
  }

  /** Saves the URL's bytes off the main thread, and returns the file's path at once. */
  public String DownloadFile(String url, String contentDisposition, String mimetype) {
    File file = new File(form.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
        URLUtil.guessFileName(url, contentDisposition, mimetype));
    new Thread(() -> {
      try (InputStream in = new URL(url).openStream()) {
        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
      } catch (IOException e) {
        Log.e("ExtendedWebViewer", "Download failed: " + url, e);
      }
      form.runOnUiThread(() -> EventDispatcher.dispatchEvent(this, "OnDownloadFinished"));
    }).start();
    return file.getPath();
  }

  public Form getDispatchDelegate() {
    return form;
  }
}
