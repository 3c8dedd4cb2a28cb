// Stand-in for the Umeng share SDK (not served by any registry): the share targets the app lists; the system chooser offers every app that takes text.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
