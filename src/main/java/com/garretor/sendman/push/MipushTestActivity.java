/*
 * Activity opened by the Umeng notification click flow; it immediately starts LauncherActivity,
 * finishes itself, and leaves message handling to the parent class.
 */
package com.garretor.sendman.push;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.umeng.message.UmengNotifyClickActivity;
import com.garretor.sendman.R;
import com.garretor.sendman.activity.LauncherActivity;

public class MipushTestActivity extends UmengNotifyClickActivity
{
	private static String TAG = MipushTestActivity.class.getName();

	private TextView mipushTextView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Intent intent = new Intent(this, LauncherActivity.class);
		// NEW_TASK with CLEAR_TOP brings the launcher up and clears any activities above an
		// existing instance of it in the task.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		finish();
		setContentView(R.layout.activity_mipush);
	}

	@Override
	public void onMessage(Intent intent)
	{
		super.onMessage(intent);
	}
}
