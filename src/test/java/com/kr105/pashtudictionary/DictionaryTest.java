/*
 * Drives the launched app in Robolectric against the bundled dictionary. Each test starts a fresh
 * main activity, types into the filter box, switches tabs and taps rows, then compares what the
 * lists and the word screen show with the expected words. Filtering finishes asynchronously, so
 * list checks go through waitFor, which idles the main looper until a condition holds.
 */
package com.kr105.pashtudictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class DictionaryTest {
	/**
	 * The English tab's full list in display order; position 1 is book.
	 */
	private static final List<String> ENGLISH = Arrays.asList("apple", "book", "bread", "eye",
			"friend", "hand", "house", "man", "school", "sun", "water", "woman");
	/**
	 * The Pashto tab's full list in display order, as reshaped text.
	 */
	private static final List<String> PASHTU = reshaped("مڼه", "کتاب", "ډوډۍ", "سترګه", "ملګری",
			"لاس", "کور", "سړی", "ښوونځی", "لمر", "اوبه", "ښځه");

	private Activity main;
	private TabHost tabs;
	private ListView english, pashtu;

	@Before
	public void startApp() throws Exception {
		main = StartApp.launch();
		tabs = main.findViewById(android.R.id.tabhost);
		english = main.findViewById(R.id.listView1);
		pashtu = main.findViewById(R.id.listView2);
	}

	@Test
	public void startShowsEveryEnglishWordOnTheEnglishTab() {
		assertTrue(main instanceof PashtudictionaryActivity);
		assertEquals("enTab", tabs.getCurrentTabTag());
		assertEquals(ENGLISH, StartApp.shown(english));
	}

	@Test
	public void englishSearchKeepsWordsThatBeginWithTheTextInAnyCase() throws Exception {
		// The match is a prefix match that ignores case: W keeps water and woman, wO keeps only
		// woman, and an keeps nothing even though hand and man contain it.
		type("W");
		assertShows(english, "water", "woman");
		type("wO");
		assertShows(english, "woman");
		type("an");
		assertShows(english);
	}

	@Test
	public void tappingAnEnglishWordShowsItsReshapedPashtuMeaning() throws Exception {
		assertWordScreen(tap(english, 1), "book", "\uFB90\uFE98\uFE8E\uFE8F");
	}

	@Test
	public void pashtuTabClearsSearchListsSearchesAndOpensPashtuWords() throws Exception {
		// Typed before the switch, so an empty filter box afterwards shows that the tab change
		// cleared it.
		type("b");
		tabs.setCurrentTab(1);
		assertEquals("", ((EditText) main.findViewById(R.id.filterbox)).getText().toString());
		assertEquals(PASHTU, StartApp.shown(pashtu));
		// Unlike the English prefix search, this keeps every word that contains و anywhere.
		type("و");
		assertShows(pashtu, reshaped("ډوډۍ", "کور", "ښوونځی", "اوبه").toArray(new String[0]));
		// On a Pashto word the boxes swap roles: the reshaped word comes first, then its English
		// meaning.
		assertWordScreen(tap(pashtu, 0), ArabicUtilities.reshapeSentence("ډوډۍ"), "bread");
	}

	@Test
	public void backOnTheEnglishTabListsSearchesAndOpensEnglishWords() throws Exception {
		tabs.setCurrentTab(1);
		tabs.setCurrentTab(0);
		assertEquals(ENGLISH, StartApp.shown(english));
		type("H");
		assertShows(english, "hand", "house");
		// Position 1 of the filtered list hand, house.
		assertWordScreen(tap(english, 1), "house", ArabicUtilities.reshapeSentence("کور"));
	}

	@Test
	public void aboutOpensAboutScreenWhoseBackOpensTheEnglishTab() throws Exception {
		main.findViewById(R.id.btnAbout).performClick();
		Activity about = StartApp.open(shadowOf(main).getNextStartedActivity());
		assertTrue(about instanceof AboutActivity);
		about.findViewById(R.id.btnBack).performClick();
		// Back starts a new main activity, which must open on the English tab with the full list.
		Activity again = StartApp.open(shadowOf(about).getNextStartedActivity());
		assertTrue(again instanceof PashtudictionaryActivity);
		assertEquals("enTab", ((TabHost) again.findViewById(android.R.id.tabhost)).getCurrentTabTag());
		assertEquals(ENGLISH, StartApp.shown(again.findViewById(R.id.listView1)));
	}

	@Test
	public void wordScreenWithoutExtrasLeavesBothBoxesEmpty() throws Exception {
		assertWordScreen(StartApp.open(new Intent(main, WindowActivity.class)), "", "");
	}

	@Test
	public void secondStartKeepsTheDatabaseCopyItFinds() throws Exception {
		// Edits the copy made by the launch in startApp; a second launch that recopied the asset
		// would show apple again, so a list without it proves the copy is kept.
		String path = main.getDatabasePath("dictionary.db").getPath();
		SQLiteDatabase copy = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READWRITE);
		copy.delete("english_pashtu", "english = ?", new String[] { "apple" });
		copy.close();
		assertEquals(ENGLISH.subList(1, ENGLISH.size()),
				StartApp.shown(StartApp.launch().findViewById(R.id.listView1)));
	}

	@Test
	public void tapsAndTabSwitchesCloseEveryCursorThatNoListShows() throws Exception {
		// Swaps the activity's db for a connection to the same file whose cursor factory records
		// every cursor; the list is synchronized because cursors may be made on the filter's
		// background thread.
		List<Cursor> opened = Collections.synchronizedList(new ArrayList<>());
		((PashtudictionaryActivity) main).db = SQLiteDatabase.openDatabase(
				main.getDatabasePath("dictionary.db").getPath(), (db, driver, table, query) -> {
					Cursor cursor = new SQLiteCursor(driver, table, query);
					opened.add(cursor);
					return cursor;
				}, SQLiteDatabase.OPEN_READONLY);
		tap(english, 0);
		for (int tab : new int[] { 1, 0, 1, 0 }) {
			switchTo(tab);
			tap(tab == 0 ? english : pashtu, 0);
		}
		// Each recorded cursor must be closed or be the one an adapter currently holds.
		for (Cursor cursor : opened) {
			assertTrue(cursor.isClosed() || cursor == adapter(english).getCursor()
					|| cursor == adapter(pashtu).getCursor());
		}
	}

	/** Switches tabs and waits until the list left behind gets the cursor of its cleared search. */
	private void switchTo(int tab) throws InterruptedException {
		CursorAdapter left = adapter(tab == 0 ? pashtu : english);
		Cursor before = left.getCursor();
		tabs.setCurrentTab(tab);
		// The cleared search's cursor arrives asynchronously; waiting until the adapter holds a
		// different one means the old cursor has been swapped out before the test checks it.
		waitFor(() -> left.getCursor() != before);
	}

	private static CursorAdapter adapter(ListView list) {
		return (CursorAdapter) list.getAdapter();
	}

	private void type(String text) {
		((EditText) main.findViewById(R.id.filterbox)).setText(text);
	}

	private static void assertShows(ListView list, String... words) throws InterruptedException {
		List<String> expected = Arrays.asList(words);
		waitFor(() -> StartApp.shown(list).equals(expected));
		assertEquals(expected, StartApp.shown(list));
	}

	/** The filter runs on a background thread and posts its result to the main looper. */
	private static void waitFor(BooleanSupplier done) throws InterruptedException {
		// Gives up silently after 500 rounds of 10 ms; assertShows asserts afterwards, so a
		// timeout there still fails.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(10);
			// Runs the tasks already posted to the main looper, which is where the filter result
			// lands.
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private Activity tap(ListView list, int position) throws Exception {
		// Builds a row view to pass as the clicked view, as a real tap would supply one.
		list.performItemClick(list.getAdapter().getView(position, null, list), position,
				list.getAdapter().getItemId(position));
		// The tap is expected to start an activity; open builds and resumes it.
		return StartApp.open(shadowOf(main).getNextStartedActivity());
	}

	private static void assertWordScreen(Activity window, String word, String meaning) {
		assertTrue(window instanceof WindowActivity);
		assertEquals(word, ((TextView) window.findViewById(R.id.wordBox)).getText().toString());
		assertEquals(meaning, ((TextView) window.findViewById(R.id.meaningBox)).getText().toString());
	}

	private static List<String> reshaped(String... words) {
		List<String> shaped = new ArrayList<>();
		for (String word : words) {
			shaped.add(ArabicUtilities.reshapeSentence(word));
		}
		return shaped;
	}
}
