/* Stand-in for the old Weibo share SDK (not served by any registry): only the members this app uses. */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
}
