/*
 * Puts images from URLs into ImageViews. A cached bitmap is shown at once; otherwise the view is
 * cleared and the download runs on a pool of three threads, and the result is cached and then
 * posted to the main thread. The cache and the pool are static, so every loader shares them.
 */
package Module;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads images from URLs into ImageViews off the main thread, keeping them in a memory cache. */
public class ImageLoader {
    /**
     * With the default sizeOf each entry counts as one, so the cache holds up to 50 bitmaps
     * whatever their size.
     */
    private static final LruCache<String, Bitmap> cache = new LruCache<>(50);
    private static final ExecutorService executor = Executors.newFixedThreadPool(3);
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageLoader(Context context) {
    }

    public void DisplayImage(String url, ImageView imageView) {
        Bitmap cached = cache.get(url);
        // The tag is set before either branch so that a later download only fills a view whose
        // last request was its own URL.
        imageView.setTag(url);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageBitmap(null);
        executor.execute(() -> {
            Bitmap bitmap = FN.loadBitmapUrl(url);
            // A failed download is not cached and leaves the view empty; the next call for that
            // URL tries again.
            if (bitmap == null)
                return;
            cache.put(url, bitmap);
            handler.post(() -> {
                // a recycled row may show another URL by now
                if (url.equals(imageView.getTag()))
                    imageView.setImageBitmap(bitmap);
            });
        });
    }
}
