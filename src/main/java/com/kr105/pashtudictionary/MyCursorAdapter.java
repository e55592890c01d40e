/*
 * Binds cursor columns to row text views as its parent adapter does, but passes every text through
 * ArabicUtilities.reshapeSentence before display and gives the view with id awords the font from
 * the TIMES.TTF asset.
 */
package com.kr105.pashtudictionary;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Typeface;
import android.widget.SimpleCursorAdapter;
import android.widget.TextView;

class MyCursorAdapter extends SimpleCursorAdapter {
	/**
	 * Kept from the constructor so that setViewText can reach the app's assets.
	 */
	Context appContext = null;
	
	public MyCursorAdapter(Context context, int layout, Cursor c,
            String[] from, int[] to)
	{
		super(context, layout, c, from, to);
		appContext = context;
	}
	@Override
	public void setViewText(TextView v, String text) {
		if (v.getId() == R.id.awords)
		{
			// Loaded from assets again on each bind of an awords view.
			Typeface face = Typeface.createFromAsset(appContext.getAssets(), "TIMES.TTF");
			v.setTypeface(face);
		}
	    super.setViewText(v, ArabicUtilities.reshapeSentence(text));
	}
}
