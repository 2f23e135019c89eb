// Stand-in for Stfalcon's image viewer (not on Maven Central): fills a view with an image.
package com.stfalcon.imageviewer.loader;

import android.widget.ImageView;

public interface ImageLoader<T> {
    void loadImage(ImageView imageView, T image);
}
