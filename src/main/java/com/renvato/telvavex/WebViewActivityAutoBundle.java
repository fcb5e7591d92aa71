/*
 * Moves WebViewActivity's title, URL and optional tag in and out of Bundles, using the field names
 * as keys. Builder makes the launching Intent, bind fills the activity's fields from an Intent or
 * from saved state, and pack writes them back on save, so the keys must match across all three.
 */
package com.renvato.telvavex;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

public final class WebViewActivityAutoBundle {

    @NonNull
    public static WebViewActivityAutoBundle.Builder builder(@NonNull String mTitle, @NonNull String mUrl) {
        return new WebViewActivityAutoBundle.Builder(mTitle, mUrl);
    }

    public static void bind(@NonNull WebViewActivity target, @NonNull Intent intent) {
        // With no extras at all, nothing is bound and the fields keep their defaults; when extras
        // exist, the required-key checks below apply.
        Bundle extras = intent.getExtras();
        if (extras != null) {
            bind(target, extras);
        }
    }

    public static void bind(@NonNull WebViewActivity target, @NonNull Bundle savedInstanceState) {
        if (!savedInstanceState.containsKey("mTitle")) {
            throw new IllegalStateException("mTitle is required, but not found in the bundle.");
        }
        target.mTitle = savedInstanceState.getString("mTitle");

        if (!savedInstanceState.containsKey("mUrl")) {
            throw new IllegalStateException("mUrl is required, but not found in the bundle.");
        }
        target.mUrl = savedInstanceState.getString("mUrl");

        // A missing mTag key leaves the field at its current value, 0 by default.
        if (savedInstanceState.containsKey("mTag")) {
            target.mTag = savedInstanceState.getInt("mTag");
        }
    }

    /**
     * Throws if either required field is null. mTitle is written before mUrl is checked, so a
     * failure on mUrl leaves outState partly filled.
     */
    public static void pack(@NonNull WebViewActivity source, @NonNull Bundle outState) {
        if (source.mTitle == null) {
            throw new IllegalStateException("mTitle must not be null.");
        }
        outState.putString("mTitle", source.mTitle);

        if (source.mUrl == null) {
            throw new IllegalStateException("mUrl must not be null.");
        }
        outState.putString("mUrl", source.mUrl);

        // Written every time, so a bundle packed here always carries mTag on the next bind.
        outState.putInt("mTag", source.mTag);
    }

    public static final class Builder {

        private final Bundle args;

        public Builder(@NonNull String mTitle, @NonNull String mUrl) {
            args = new Bundle();
            args.putString("mTitle", mTitle);
            args.putString("mUrl", mUrl);
        }

        @NonNull
        public WebViewActivityAutoBundle.Builder mTag(int mTag) {
            args.putInt("mTag", mTag);
            return this;
        }

        @NonNull
        public Intent build(@NonNull Context context) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtras(args);
            return intent;
        }

        @NonNull
        public Intent build(@NonNull Intent intent) {
            intent.putExtras(args);
            return intent;
        }

        @NonNull
        public Bundle bundle() {
            return args;
        }
    }
}
