// Stand-in for the LQR image picker's ImageItem: one picked image, passed back in an intent as Serializable.
package com.lqr.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** Path of the image file. */
    public String path;
}
