/*
 * Shows the about screen; tapping its back button starts the main dictionary activity with an
 * explicit intent, and this activity is not finished here.
 */
package com.kr105.pashtudictionary;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class AboutActivity extends Activity {
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		Button btnBack = (Button)findViewById(R.id.btnBack);
		btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Built from the application context and naming the target class directly.
				Intent i = new Intent(getApplicationContext(),PashtudictionaryActivity.class);
				startActivity(i);
			}
		});
	}
}
