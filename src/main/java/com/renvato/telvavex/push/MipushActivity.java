/*
 * Handles a tapped push notification. The message body is parsed as JSON; an "art" extra opens
 * that article's detail screen, and anything else opens MainActivity. The activity finishes in
 * every case.
 */
package com.renvato.telvavex.push;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.renvato.telvavex.MainActivity;
import com.renvato.telvavex.R;
import com.umeng.message.UmengNotifyClickActivity;

public class MipushActivity extends UmengNotifyClickActivity {

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Shows the welcome layout while the message is routed.
		setContentView(R.layout.activity_welcome);

	}
	@Override
	public void onMessage(Intent intent) {
		super.onMessage(intent);
		String body = intent.getStringExtra("body");
		String title;
		PushExtraEntity entity = JSON.parseObject(body, PushExtraEntity.class);
		try {
			// The null checks make a missing extra or type go to the main screen.
			if (entity != null && entity.getExtra() != null
					&& entity.getExtra().getType() != null
					&& "art".equals(entity.getExtra().getType())) {
				title = entity.getBody().getTitle();
				// The id must be numeric text. Otherwise Integer.valueOf throws, and the catch
				// below falls back to MainActivity.
				PushArticleDetailActivity.start(this, title,Integer.valueOf(entity.getExtra().getId()));
			} else {
				startActivity(new Intent(this,MainActivity.class));
			}
		} catch (Exception e) {
			startActivity(new Intent(this,MainActivity.class));
		}

		// Closes this activity once it has routed the user, so it does not stay in the back stack.
		finish();
	}

}
