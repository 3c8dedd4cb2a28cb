// Stand-in for the maker's ksdk library (not served by any registry): opens a url in WebActivity.
package com.pribezo.ksdk.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class WebManager {

    /** Java on purpose: Kotlin callers use both {@code url = } and {@code setUrl()}. */
    public static class Build {
        private final Context context;
        private String url;
        private boolean lightBar;
        private boolean withProgressBar = true;

        public Build(Context context) {
            this.context = context;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public boolean getLightBar() {
            return lightBar;
        }

        public void setLightBar(boolean lightBar) {
            this.lightBar = lightBar;
        }

        public void setWithProgressBar(boolean withProgressBar) {
            this.withProgressBar = withProgressBar;
        }

        /** Does nothing without a url. */
        public void open() {
            if (url == null || url.isEmpty()) {
                return;
            }
            Intent intent = new Intent(context, WebActivity.class);
            intent.putExtra(WebActivity.EXTRA_URL, url);
            intent.putExtra(WebActivity.EXTRA_LIGHT_BAR, lightBar);
            intent.putExtra(WebActivity.EXTRA_PROGRESS_BAR, withProgressBar);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
