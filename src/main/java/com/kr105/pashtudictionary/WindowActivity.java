/*
 * Shows the strings passed as the "word" and "meaning" extras in the window layout, each set in
 * the TIMES.TTF asset font and reshaped through ArabicUtilities before display.
 */
package com.kr105.pashtudictionary;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

public class WindowActivity extends Activity {
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.window);
        
        Bundle extras = getIntent().getExtras(); 
		// With no extras, the two boxes keep the text the layout inflated with.
		if(extras !=null)
		{
		    String word = extras.getString("word");
		    String meaning = extras.getString("meaning");
		    TextView wb = (TextView)findViewById(R.id.wordBox);
		    TextView mb = (TextView)findViewById(R.id.meaningBox);
		    // One typeface object is shared by both boxes.
		    Typeface face = Typeface.createFromAsset(getApplicationContext().getAssets(), "TIMES.TTF");
			wb.setTypeface(face);
			mb.setTypeface(face);
		    wb.setText(ArabicUtilities.reshapeSentence(word));
		    mb.setText(ArabicUtilities.reshapeSentence(meaning));
		}
    }
}
