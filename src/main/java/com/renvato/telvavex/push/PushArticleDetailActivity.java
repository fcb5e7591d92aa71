package com.renvato.telvavex.push;

import android.content.Context;

import com.renvato.telvavex.article.ArticleDetailActivity;
import com.renvato.telvavex.article.entity.Article;

/**
 * Opens the article a push points at. The article screen itself is ArticleDetailActivity, which
 * loads the full article by id; its start() also applies the login and payment gates and sets
 * FLAG_ACTIVITY_NEW_TASK, so a push handler's non-Activity context works.
 */
public final class PushArticleDetailActivity {

    private PushArticleDetailActivity() {
    }

    public static void start(Context context, String title, int id) {
        Article article = new Article(id);
        article.title = title;
        ArticleDetailActivity.start(context, article);
    }
}
