/*
 * Gson model for an update-check response. The JSON array under "results" becomes a list of Update
 * entries, each carrying a description, a URL, a version code and a version name.
 */
package com.renvato.telvavex.manger.result;

import com.renvato.telvavex.framework.Model;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UpdateResult extends Model {

    @SerializedName("results")
    public List<Update> updateList;

    public class Update extends Model {

        public String desc;
        public String url;
        public int versionCode;
        public String versionName;
    }

}
