/*
 * Test helpers shared with DictionaryTest, plus a runnable test that prints the launch screen.
 * launch and open build activities through Robolectric the way the system would, and shown reads a
 * list's rows.
 */
package com.kr105.pashtudictionary;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app in Robolectric as the launcher does and prints its first screen:
 * mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		Activity main = launch();
		TabHost tabs = main.findViewById(android.R.id.tabhost);
		System.out.println(main.getTitle() + ", tab " + tabs.getCurrentTabTag() + ":");
		// The current tab's content is taken to hold its ListView as its first child.
		for (String word : shown((ListView) ((ViewGroup) tabs.getCurrentView()).getChildAt(0))) {
			System.out.println("  " + word);
		}
	}

	static Activity launch() throws Exception {
		// Resolves the activity the manifest marks as the launcher entry for the package.
		return open(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.kr105.pashtudictionary"));
	}

	/** Creates, starts and resumes the activity that the intent names. */
	static Activity open(Intent intent) throws Exception {
		// Loads the class that the intent's component names, so any activity the app starts
		// explicitly can be opened; asSubclass throws if that class is not an Activity.
		Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		return Robolectric.buildActivity(activity, intent).setup().get();
	}

	/** The texts of the list's rows, as its adapter binds them. */
	static List<String> shown(ListView list) {
		ListAdapter adapter = list.getAdapter();
		List<String> texts = new ArrayList<>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// A null convertView makes the adapter build a fresh row, which must be a TextView for
			// the cast.
			texts.add(((TextView) adapter.getView(i, null, list)).getText().toString());
		}
		return texts;
	}
}
