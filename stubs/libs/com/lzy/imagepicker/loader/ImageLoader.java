// Stand-in for ImagePicker (com.lzy.imagepicker): the image loader the app plugs into the picker.
package com.lzy.imagepicker.loader;

public interface ImageLoader extends java.io.Serializable {
    void displayImage(android.app.Activity activity, String path, android.widget.ImageView imageView, int width, int height);
    void displayImagePreview(android.app.Activity activity, String path, android.widget.ImageView imageView, int width, int height);
    void clearMemoryCache();
}
