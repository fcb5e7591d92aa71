/*
 * Plain data holder for a message with a count, an image URL, an expiry time and an activity
 * string, exposed through getters and setters with no checks or conversion.
 */
package com.renvato.telvavex.pay;

import com.renvato.telvavex.framework.Model;

public class CustomMessage extends Model {
    private Integer count;
    private String img_url;
    /**
     * Kept as raw text; nothing here parses it into a time.
     */
    private String expire_time;
    private String activity;

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public String getExpire_time() {
        return expire_time;
    }

    public void setExpire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }
}
