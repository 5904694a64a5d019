// Stand-in for MVPArms (com.jess.arms): only the members this app calls.
package com.jess.arms.http.imageloader;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.utils.Preconditions;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 图片加载, 交给 Glide 完成
 */
@Singleton
public final class ImageLoader {

    @Inject
    public ImageLoader() {
    }

    /**
     * 加载图片
     */
    public void loadImage(Context context, ImageConfigImpl config) {
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        Preconditions.checkNotNull(config.getImageView(), "ImageView is required");
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL);
        if (config.getErrorPic() != 0) {
            // The drawable itself, not its id: Glide resolves ids through AppCompat, which the app doesn't ship.
            options = options.error(ContextCompat.getDrawable(context, config.getErrorPic()));
        }
        // Calls Glide directly; MVPArms delegates to its configured image loader strategy.
        Glide.with(context)
                .load(config.getUrl())
                .apply(options)
                .into(config.getImageView());
    }

    /**
     * 停止加载或清理缓存
     */
    public void clear(Context context, ImageConfigImpl config) {
        Preconditions.checkNotNull(context, "Context is required");
        Preconditions.checkNotNull(config, "ImageConfigImpl is required");
        // Only clears the views; MVPArms can also clear Glide's memory and disk caches on request.
        if (config.getImageViews() != null && config.getImageViews().length > 0) {
            for (ImageView imageView : config.getImageViews()) {
                Glide.with(context).clear(imageView);
            }
        }
    }
}
