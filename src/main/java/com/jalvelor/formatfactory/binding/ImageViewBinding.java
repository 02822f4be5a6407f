/*
 * Static helpers that put images into ImageViews: a circle-cropped Glide load from a URI string,
 * resource and bitmap setters, a selected or unselected icon, and thumbnails for video and image
 * files. The two thumbnail loaders share one static cache keyed by path. A cache hit is shown at
 * once. A miss shows a placeholder and builds the thumbnail on an AsyncTask, which caches any
 * non-null result and then puts it on the view. The background thread writes the cache and the
 * main thread reads it, and both go only through the two synchronized accessors.
 */
package com.jalvelor.formatfactory.binding;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jalvelor.formatfactory.R;

import java.util.HashMap;
import java.util.Map;

public class ImageViewBinding {
    public static void loadImageWithRound(ImageView view, String position) {
        // A null or empty string leaves the view as it is.
        if (TextUtils.isEmpty(position)) return;
        Glide
                .with(view.getContext())
                .load(Uri.parse(position))
                .fitCenter()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(view);
    }

    /**
     * Entries are added but never removed in this class, so every thumbnail built stays in memory
     * under its path.
     */
    private static Map<String, Bitmap> map = new HashMap<>();
    private ImageView imageView;

    public static void loadWxImage(ImageView view, int resId) {
        view.setImageResource(resId);
    }

    public static void loadImage(ImageView view, Bitmap bitmap) {
        if (bitmap == null) return;
        view.setImageBitmap(bitmap);
    }

    public static void loadImage(ImageView view, boolean isSelect) {
        if (isSelect) {
            view.setImageResource(R.mipmap.ic_picture_selected);
        } else {
            view.setImageResource(R.mipmap.ic_picture_unselect);
        }

    }

    public static void loadImage(ImageView imageView, final String path) {
        // Records the path this view is now waiting for, so onPostExecute can check it.
        imageView.setTag(path);
        Bitmap bitmap = getBitmap(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        // Placeholder shown while the thumbnail is built, and kept if building it fails.
        imageView.setImageResource(R.mipmap.icon_video);
        new AsyncTask<String, Integer, Bitmap>() {

            @Override
            protected Bitmap doInBackground(String... strings) {
                if (!TextUtils.isEmpty(strings[0])) {
                    // A null result is not cached, so a later call for the same path tries again.
                    Bitmap va = ThumbnailUtils.createVideoThumbnail(strings[0], MediaStore.Video.Thumbnails.MINI_KIND);
                    if (va != null) {
                        putMap(strings[0], va);
                    }
                    return va;
                }
                // Reached only for an empty path. bitmap is null here, because a cache hit already
                // returned, so the placeholder stays.
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap aLong) {
                super.onPostExecute(aLong);
                // The view has since been bound to another path.
                if (imageView.getTag() != path) return;
                if (aLong == null) {
                    imageView.setImageResource(R.mipmap.icon_video);
                } else {
                    imageView.setImageBitmap(aLong);
                }
            }
        }.execute(path);
    }


    /**
     * Same flow as loadImage, but builds a thumbnail of the image file instead of a video thumbnail.
     */
    public static void loadLocalImage(ImageView imageView, final String path) {
        Bitmap bitmap = getBitmap(path);
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            return;
        }
        // Image files also get the icon_video placeholder until their thumbnail is ready.
        imageView.setImageResource(R.mipmap.icon_video);
        new AsyncTask<String, Integer, Bitmap>() {

            @Override
            protected Bitmap doInBackground(String... strings) {
                if (!TextUtils.isEmpty(strings[0])) {
                    // Uses path from the enclosing call, which is the same value passed to execute
                    // as strings[0].
                    Bitmap va = ThumbnailUtils.createImageThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
                    if (va != null) {
                        putMap(strings[0], va);
                    }
                    return va;
                }
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap aLong) {
                super.onPostExecute(aLong);
                if (aLong == null) {
                    imageView.setImageResource(R.mipmap.icon_video);
                } else {
                    imageView.setImageBitmap(aLong);
                }
            }
        }.execute(path);
    }

    /**
     * Both accessors are static synchronized and lock on the class, so the worker's put and the
     * main thread's get never run on the HashMap at the same time.
     */
    private static synchronized void putMap(String path, Bitmap value) {
        map.put(path, value);
    }

    public static synchronized Bitmap getBitmap(String path) {
        return map.get(path);
    }

}
