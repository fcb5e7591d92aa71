/*
 * Keeps two local copies: the home data as a JSON file in the app's cache directory, written by
 * save and read back by readHotMatch, and the set of read article ids in the default
 * SharedPreferences. The preference methods go through a lazily made singleton and the application
 * instance, while the file methods are static and need a Context.
 */
package com.renvato.telvavex.framework;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.renvato.telvavex.TelvaVexApplication;
import com.renvato.telvavex.article.entity.Article;
import com.renvato.telvavex.home.entity.HotMatch;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.HashSet;
import java.util.Set;

/**
 * Local copies: the last home data (as JSON in the cache dir) and which articles were read (ids in
 * the default SharedPreferences).
 */
public class CacheManger {
    private static final String HOT_MATCH_FILE = "hot_match.json";
    private static final String KEY_READ_ARTICLES = "read_articles";

    private static CacheManger sInstance;

    public static synchronized CacheManger getInstance() {
        if (sInstance == null) {
            sInstance = new CacheManger();
        }
        return sInstance;
    }

    private SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(TelvaVexApplication.getInstance());
    }

    public void readArticle(Article article) {
        // Copies the stored set first, because the set SharedPreferences returns must not be
        // changed in place; apply then writes in the background.
        Set<String> ids = new HashSet<>(getPreferences().getStringSet(KEY_READ_ARTICLES, new HashSet<>()));
        ids.add(String.valueOf(article.id));
        getPreferences().edit().putStringSet(KEY_READ_ARTICLES, ids).apply();
    }

    public boolean checkIsRead(Article article) {
        // Ids are stored as strings, so an article matches by the decimal text of its id.
        return getPreferences().getStringSet(KEY_READ_ARTICLES, new HashSet<>()).contains(String.valueOf(article.id));
    }

    public static void save(Context context, HotMatch hotMatch) {
        // Each call replaces the previous file; an IO failure is only printed.
        try (Writer writer = new FileWriter(new File(context.getCacheDir(), HOT_MATCH_FILE))) {
            new Gson().toJson(hotMatch, writer);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The saved home data, or null when there is none.
     */
    public static HotMatch readHotMatch(Context context) {
        File file = new File(context.getCacheDir(), HOT_MATCH_FILE);
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new FileReader(file)) {
            // An empty file makes Gson return null here, the same answer as no file.
            return new Gson().fromJson(reader, HotMatch.class);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
