// Stand-in for the PictureSelector library (not served by any registry): its media-kind value for images.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }
}
