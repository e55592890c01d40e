package com.kr105.pashtudictionary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CursorAdapter;
import android.widget.EditText;
import android.widget.FilterQueryProvider;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.TabHost;

import java.io.IOException;

/**
 * Main screen with two tabs. The English tab prefix-filters english_pashtu and the Pashtu tab
 * substring-filters pashtu_english. Tapping a row opens WindowActivity.
 */
public class PashtudictionaryActivity extends Activity implements
		TextWatcher {
	SQLiteDatabase db = null;
	Context context = null;
	CursorAdapter dataSource = null;
	ListView g_list = null;

	@Override
	public void afterTextChanged(Editable s) {
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// dataSource is null until onCreate builds it. The filter calls the adapter's
		// FilterQueryProvider, and the adapter is then reattached to whichever list g_list
		// currently points at.
		if (dataSource != null) {

			dataSource.getFilter().filter(s);
			g_list.setAdapter(dataSource);
		}
	}

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		Button btnAbout = (Button) findViewById(R.id.btnAbout);
		btnAbout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(),
						AboutActivity.class);
				startActivity(i);
			}
		});
		context = this.getApplicationContext();
		DatabaseHelper myDbHelper = new DatabaseHelper(this);
		try {
            myDbHelper.createDataBase();
		} catch (IOException ioe) {
            // A failure to create the database ends the activity, since nothing below works
            // without db.
            throw new Error("Unable to create database");
		}
		try {

            myDbHelper.openDataBase();

		} catch (SQLException sqle) {

            throw sqle;

		}
		// db is shared by every filter provider and click handler below, which query it directly.
		db = myDbHelper.getReadableDatabase();
		// CursorAdapter needs a column named _id, so each query keeps it even when only one column
		// is shown.
		String[] cols = { "_id", "english", "pashtu" };
		String[] cols2 = {"english"};
		Cursor cursor = db.query("english_pashtu", //table
                cols, // the columns we want to get back
                null, // the where clause
                null, // any arguments for the where cause
                null, // grouping
                null, // having
                null // order by
            );

		//Define an adapter
		dataSource = new SimpleCursorAdapter(
                this, // context
                R.layout.english, // the row layout to use
                cursor, // the Cursor we created
                cols2, // the columns we want to display
                new int[] { R.id.words } // the view ids to display them in
        );
		// Prefix match bound as an argument. For example, "ap" becomes "ap%", which matches
		// "apple" but not "map". For ASCII, SQLite's LIKE ignores case.
		dataSource.setFilterQueryProvider(new FilterQueryProvider(){

			public Cursor runQuery(CharSequence constraint) {
				String[] cols = { "_id", "english", "pashtu" };

				Cursor cur = db.query("english_pashtu", cols,
					       "english LIKE ?", new String[] { constraint + "%" },null,null,null);
				return cur;
			}
		});
		// The first English list uses a plain SimpleCursorAdapter. Only after a tab switch does it
		// use MyCursorAdapter, which reshapes the text.
		ListView list1 = (ListView) findViewById(R.id.listView1);
		list1.setAdapter(dataSource);
		EditText et = (EditText) findViewById(R.id.filterbox);
		et.addTextChangedListener(this);
		// id is the _id of the tapped row, which comes from the english_pashtu cursor. The lookup
		// expects that row to exist, because getString on an empty cursor throws.
		list1.setOnItemClickListener( new AdapterView.OnItemClickListener() {
			/*
			 * @param parent The AdapterView where the click happened.
			 * @param view The view within the AdapterView that was clicked (this
			 * 			   will be a view provided by the adapter)
			 * @param position The position of the view in the adapter.
			 * @param id The row id of the item that was clicked.*/
			public void onItemClick(
				AdapterView<?> parent,
				View view,
				int position,
				long id
				) {

					String[] cols = { "_id", "english", "pashtu" };
					Cursor mCursor = db.query("english_pashtu",
	                       cols, "_id = " + id, null,
	                       null, null, null);
					mCursor.moveToFirst();
					String pashtu = mCursor.getString(
		            		   mCursor.getColumnIndexOrThrow("pashtu"));
					mCursor.moveToFirst();
					String english = mCursor.getString(
		            		   mCursor.getColumnIndexOrThrow("english"));
					mCursor.close();
					Intent i = new Intent(getApplicationContext(), WindowActivity.class);
					i.putExtra("word", english);
					i.putExtra("meaning",ArabicUtilities.reshapeSentence(pashtu));
					startActivity(i); 
				}
		}
		);

		// The tags "enTab" and "paTab" must match the strings compared in onTabChanged.
		TabHost tabs = (TabHost)findViewById(android.R.id.tabhost);
	    tabs.setup();
	    TabHost.TabSpec spec;
	    spec=tabs.newTabSpec("enTab");
	    spec.setContent(R.id.tab1);
	    spec.setIndicator("English");
	    tabs.addTab(spec);
	    spec=tabs.newTabSpec("paTab");
	    spec.setContent(R.id.tab2);
	    spec.setIndicator("Pashtu");
	    tabs.addTab(spec);
	    // The current tab is set before the listener is added, so onTabChanged does not run for
	    // the initial English tab, which is built above.
	    tabs.setCurrentTab(0);
	    tabs.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
			
			@Override
			public void onTabChanged(String tabId) {
				EditText et = (EditText)findViewById(R.id.filterbox);
				// Clearing the box fires onTextChanged while dataSource and g_list still belong to
				// the previous tab. That old list is reset to unfiltered before a new adapter
				// replaces dataSource.
				et.setText("");
				if (tabId.equals("enTab"))
				{
					String[] cols = { "_id", "english", "pashtu" };
					String[] cols2 = {"english"};
				    Cursor cursor = db.query("english_pashtu", //table
		                    cols, // the columns we want to get back
		                    null, // the where clause
		                    null, // any arguments for the where cause
		                    null, // grouping
		                    null, // having
		                    null // order by
		                );
					// Each switch builds a fresh cursor and adapter over the full table.
					dataSource = new MyCursorAdapter(
	                		context, // context
	                        R.layout.english, // the row layout to use
	                        cursor, // the Cursor we created
	                        cols2, // the columns we want to display
	                        new int[] { R.id.words }
		            );
					dataSource.setFilterQueryProvider(new FilterQueryProvider(){
		
						public Cursor runQuery(CharSequence constraint) {
							String[] cols = { "_id", "english", "pashtu" };
			
							Cursor cur = db.query("english_pashtu", cols,
								       "english LIKE ?", new String[] { constraint + "%" },null,null,null);
							return cur;
						}
					});
					ListView list1 = (ListView) findViewById(R.id.listView1);
					// The adapter that the list drops closes its cursor.
					((CursorAdapter) list1.getAdapter()).changeCursor(null);
					list1.setAdapter(dataSource);
					// g_list follows the visible tab so that later typing filters this list.
					g_list = list1;
					list1.setOnItemClickListener( new AdapterView.OnItemClickListener() {
						/*
						 * @param parent The AdapterView where the click happened.
						 * @param view The view within the AdapterView that was clicked (this
						 * 			   will be a view provided by the adapter)
						 * @param position The position of the view in the adapter.
						 * @param id The row id of the item that was clicked.*/
						public void onItemClick(
							AdapterView<?> parent,
							View view,
							int position,
							long id
							) {

								String[] cols = { "_id", "english", "pashtu" };
								Cursor mCursor = db.query("english_pashtu",
				                       cols, "_id = " + id, null,
				                       null, null, null);
								mCursor.moveToFirst();
								String pashtu = mCursor.getString(
					            		   mCursor.getColumnIndexOrThrow("pashtu"));
								mCursor.moveToFirst();
								String english = mCursor.getString(
					            		   mCursor.getColumnIndexOrThrow("english"));
								mCursor.close();
								Intent i = new Intent(getApplicationContext(), WindowActivity.class);
								i.putExtra("word", english);
								i.putExtra("meaning",ArabicUtilities.reshapeSentence(pashtu));
								startActivity(i); 
							}
					}
					);
				}
				else if (tabId.equals("paTab"))
				{
					String[] cols = { "_id", "english", "pashtu" };
					String[] cols2 = { "pashtu" };
				    Cursor cursor = db.query("pashtu_english", //table
		                    cols, // the columns we want to get back
		                    null, // the where clause
		                    null, // any arguments for the where cause
		                    null, // grouping
		                    null, // having
		                    null // order by
		                );
					dataSource = new MyCursorAdapter(
	                		context, // context
	                        R.layout.pashto, // the row layout to use
	                        cursor, // the Cursor we created
	                        cols2, // the columns we want to display
	                        new int[] { R.id.awords }
		            );
					// Substring match on both sides. For example, "ab" matches any pashtu value
					// that contains "ab" anywhere.
					dataSource.setFilterQueryProvider(new FilterQueryProvider(){
		
						public Cursor runQuery(CharSequence constraint) {
							String[] cols = { "_id", "english", "pashtu" };
			
							Cursor cur = db.query("pashtu_english",
									cols,
								    "pashtu LIKE ?",
								    new String[] { "%" + constraint + "%" },
								    null,
								    null,
								    null);
							return cur;
						}
					});
					ListView list2 = (ListView) findViewById(R.id.listView2);
					if (list2.getAdapter() != null)
						((CursorAdapter) list2.getAdapter()).changeCursor(null);
					list2.setAdapter(dataSource);
					g_list = list2;
					list2.setOnItemClickListener( new AdapterView.OnItemClickListener() {
						/*
						 * @param parent The AdapterView where the click happened.
						 * @param view The view within the AdapterView that was clicked (this
						 * 			   will be a view provided by the adapter)
						 * @param position The position of the view in the adapter.
						 * @param id The row id of the item that was clicked.*/
						public void onItemClick(
							AdapterView<?> parent,
							View view,
							int position,
							long id
							) {

								String[] cols = { "_id", "english", "pashtu" };
								// id comes from the pashtu_english cursor, so the lookup uses that
								// table and not english_pashtu.
								Cursor mCursor = db.query("pashtu_english",
				                       cols, "_id = " + id, null,
				                       null, null, null);
								mCursor.moveToFirst();
								String english = mCursor.getString(
					            		   mCursor.getColumnIndexOrThrow("english"));
								mCursor.moveToFirst();
								String pashtu = mCursor.getString(
					            		   mCursor.getColumnIndexOrThrow("pashtu"));
								mCursor.close();
								Intent i = new Intent(getApplicationContext(), WindowActivity.class);
								// Here the roles swap: Pashtu becomes the word and English the
								// meaning.
								i.putExtra("word", ArabicUtilities.reshapeSentence(pashtu));
								i.putExtra("meaning",english);
								startActivity(i); 
							}
					}
					);
				}
			} 
	    });
	    // Until a tab change happens, typing filters list1.
	    g_list = list1;
	}
}
