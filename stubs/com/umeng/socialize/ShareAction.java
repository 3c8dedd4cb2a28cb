// Stand-in for the Umeng share SDK (not served by any registry): shares a link (title and url) or an image (its url) as text through the system chooser over ACTION_SEND.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private final Activity activity;
    private String subject;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMWeb web) {
        subject = web.getTitle();
        text = subject == null || subject.isEmpty() ? web.getUrl() : subject + "\n" + web.getUrl();
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        subject = null;
        text = image.getUrl();
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        return this;
    }

    public void open() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, text);
        if (subject != null && !subject.isEmpty()) {
            send.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        activity.startActivity(Intent.createChooser(send, null));
    }
}
