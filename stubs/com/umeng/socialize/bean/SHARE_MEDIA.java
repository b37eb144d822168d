// Stand-in for Umeng Share's SHARE_MEDIA (com.umeng.socialize.bean), which no registry serves. The
// share platforms the callers name.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    FACEBOOK,
    FACEBOOK_MESSAGER,
    WHATSAPP
}
