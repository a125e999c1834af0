/* Stand-in for Umeng share (not served): no share clients exist here, so sharing and sign-in fail plainly. Only the members the app calls. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
