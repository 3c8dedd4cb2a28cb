// Replacement for the youth Banner library (not served by any registry): the tap listener of a Banner.
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
