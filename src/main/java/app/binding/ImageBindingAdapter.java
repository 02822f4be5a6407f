/*
 * Static data-binding adapters that put an image into an ImageView from a layout attribute: a
 * Bitmap, one of two icons picked by a boolean, a URL loaded by Glide with a circle crop, a URL
 * loaded by Glide as a 200 by 200 center crop with a fallback icon, or a drawable resource id. The
 * methods share no state and act only on the view passed in. The two Glide loads finish
 * asynchronously after the method returns.
 */
package app.binding;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.ralvaro.commonlib.R;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

/**
 * desc: 图片加载绑定适配器
 */
public class ImageBindingAdapter {

    private ImageView imageView;

    /**
     * 加载 bitmap 图片
     */
    @BindingAdapter("bitmap")
    public static void setBitmap(ImageView imageView, Bitmap bitmap) {
        // A null bitmap is ignored, so the view keeps whatever image it already showed.
        if (bitmap == null) {
            return;
        }
        imageView.setImageBitmap(bitmap);
    }


    /**
     * 根据选中状态设置图片
     */
    @BindingAdapter("selectSrc")
    public static void setSelectSrc(ImageView imageView, boolean selectStatus) {
        if (selectStatus) {
            imageView.setImageResource(R.mipmap.ic_picture_selected);
        } else {
            imageView.setImageResource(R.mipmap.ic_picture_unselect);
        }
    }

    /**
     * 加载 url 图片
     */
    @BindingAdapter("img")
    public static void loadUrl(ImageView imageView, String url) {
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the view untouched and
        // starts no Glide request.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (imageView == null || imageView.getContext() == null) {
            return;
        }

        // The string is parsed into a Uri before loading, and the CircleCrop options shape the
        // result as a circle.
        Glide.with(imageView.getContext())
                .load(Uri.parse(url))
                .fitCenter()
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }

    /**
     * 图片绑定加载
     */
    @BindingAdapter("image")
    public static void loadImage(ImageView imageView, String url) {
        // The same video icon is shown while the request runs and again if it fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_video)
                .error(R.mipmap.icon_video);
        if (imageView == null || imageView.getContext() == null) {
            return;
        }
        // override asks Glide for a 200 by 200 pixel result, and centerCrop scales the image to
        // fill that square and trims the excess along the longer side.
        Glide.with(imageView.getContext())
                .load(url)
                .apply(options)
                .override(200, 200)
                .centerCrop()
                .listener(new RequestListener<Drawable>() {
                    // Both callbacks return false, which leaves the event unconsumed, so Glide
                    // still sets the loaded drawable or the error icon on the view itself.
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * 本地图片加载
     */
    @BindingAdapter("local")
    public static void setLocalImage(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }
}
