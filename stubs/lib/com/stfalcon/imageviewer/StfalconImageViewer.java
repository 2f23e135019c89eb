// Stand-in for Stfalcon's image viewer (not on Maven Central): a full-screen dialog with one
// ImageView that the loader fills with the first image.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.widget.ImageView;
import com.stfalcon.imageviewer.loader.ImageLoader;
import java.util.List;

public class StfalconImageViewer<T> {
    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = images;
            this.imageLoader = imageLoader;
        }

        public void show() {
            Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
            ImageView imageView = new ImageView(context);
            dialog.setContentView(imageView);
            // Shows this image only; the real viewer swipes through all.
            imageLoader.loadImage(imageView, images.get(0));
            dialog.show();
        }
    }
}
