// Stand-in for the PictureSelector library (not served by any registry): its selection-mode constant.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;

    private PictureConfig() {
    }
}
