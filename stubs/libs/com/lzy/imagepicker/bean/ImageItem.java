// Stand-in for ImagePicker (com.lzy.imagepicker): a picked image as the picker returns it.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Absolute file path of the image. */
    public String path;
    /** Display name of the file. */
    public String name;
    /** File size in bytes. */
    public long size;
}
