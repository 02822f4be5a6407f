/*
 * Loads thumbnails into ImageViews through a process-wide cache keyed by path. loadThumbnailSized
 * decodes an image file downsampled toward a requested size; loadThumbnail takes a small frame
 * from a video with ThumbnailUtils. Both show a cached bitmap at once when present; otherwise they
 * set a placeholder icon, decode in an AsyncTask, cache any non-null result and set the bitmap or
 * the placeholder on the UI thread. Entries stay until the process ends, since nothing in the
 * class removes them.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.ralvaro.videolib.R;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class VideoThumbLoader {
    /**
     * Synchronized because background tasks write entries while the UI thread reads them.
     */
    private static Map<String, Bitmap> cache = Collections.synchronizedMap(new HashMap<String, Bitmap>());

    public static void cacheBitmap(String path, Bitmap bitmap) {

        storeBitmap(path, bitmap);

    }

    /**
     * Returns 1 when the image already fits. Otherwise it takes the smaller rounded ratio: a
     * 4000x3000 image with a 200x200 request gives 3000/200 = 15 and 4000/200 = 20, so 15;
     * BitmapFactory rounds such values down to a power of two, here 8. Requested sizes must be
     * positive.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = Math.round((float) height / reqHeight);
            final int halfWidth = Math.round((float) width / reqWidth);


            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }
        return inSampleSize;
    }

    public static Bitmap getCachedBitmap(String path) {
        return cache.get(path);

    }

    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass only fills outWidth and outHeight without allocating pixels, so the
        // sample size is known before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        // RGB_565 uses 2 bytes per pixel and drops alpha, halving memory against ARGB_8888.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inDither = true;
        return BitmapFactory.decodeFile(path, options);

    }

    public static void loadThumbnailSized(final ImageView imageView, final String path, final int reqWidth, final int reqHeight) {
        final Bitmap cached = getCachedBitmap(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageResource(R.mipmap.icon_video);

        new AsyncTask<String, Integer, Bitmap>() {
            @Override
            public Bitmap doInBackground(String... strings) {
                // An empty path skips decoding and returns cached, which is always null here
                // because a cache hit returned earlier, so the placeholder stays.
                if (!TextUtils.isEmpty(strings[0])) {
                    Bitmap bitmap = decodeSampledBitmap(path, reqWidth, reqHeight);
                    if (bitmap != null) {
                        // Cached under the same path key getCachedBitmap looks up, so the next
                        // call for this path returns at once.
                        cacheBitmap(strings[0], bitmap);
                    }
                    return bitmap;

                } else {

                    return cached;

                }

            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

                // Null means the decode failed, and the placeholder is set again.
                if (bitmap == null) {
                    imageView.setImageResource(R.mipmap.icon_video);

                } else {

                    imageView.setImageBitmap(bitmap);
                }

            }
        }.execute(path);

    }


    public static void loadThumbnail(final ImageView imageView, final String path) {
        final Bitmap cached = getCachedBitmap(path);
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        imageView.setImageResource(R.mipmap.icon_video);

        new AsyncTask<String, Integer, Bitmap>() {
            @Override
            public Bitmap doInBackground(String... strings) {
                if (!TextUtils.isEmpty(strings[0])) {
                    // MINI_KIND asks for the smaller video thumbnail size.
                    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
                    if (bitmap != null) {
                        cacheBitmap(strings[0], bitmap);
                    }
                    return bitmap;

                } else {

                    return cached;

                }

            }

            @Override
            public void onPostExecute(Bitmap bitmap) {
                super.onPostExecute(bitmap);

                if (bitmap == null) {
                    imageView.setImageResource(R.mipmap.icon_video);

                } else {

                    imageView.setImageBitmap(bitmap);
                }

            }
        }.execute(path);

    }

    private static void storeBitmap(String path, Bitmap bitmap) {
        cache.put(path, bitmap);
    }

}
