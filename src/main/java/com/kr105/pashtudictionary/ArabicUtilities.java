/*
 * Maps each letter of a string to the presentation form its neighbours call for, fuses lam plus
 * alef into one ligature, and copies every other char unchanged. reshapeSentence walks the text
 * once, using the BY_LETTER rows built at class load and neighbour to find the adjacent letters
 * past combining marks.
 */
package com.kr105.pashtudictionary;

import java.util.HashMap;
import java.util.Map;

/**
 * Reshapes Arabic-script text for displays that do not shape it themselves: each letter takes its
 * isolated, final, initial or medial presentation form by whether it joins its neighbours.
 */
public class ArabicUtilities {
	/**
	 * Column indexes into a LETTERS row; column 0 is the letter itself.
	 */
	private static final int TYPE = 1, ISOLATED = 2;

	/**
	 * Each row: the letter, its joining type (D joins both sides, R joins only the letter before
	 * it, U joins neither) and its isolated presentation form, which the final, initial and medial
	 * forms follow in that order; 0 where the letter has no presentation forms.
	 */
	private static final char[][] LETTERS = {
		{'\u0621', 'U', '\uFE80'}, {'\u0622', 'R', '\uFE81'}, {'\u0623', 'R', '\uFE83'},
		{'\u0624', 'R', '\uFE85'}, {'\u0625', 'R', '\uFE87'}, {'\u0626', 'D', '\uFE89'},
		{'\u0627', 'R', '\uFE8D'}, {'\u0628', 'D', '\uFE8F'}, {'\u0629', 'R', '\uFE93'},
		{'\u062A', 'D', '\uFE95'}, {'\u062B', 'D', '\uFE99'}, {'\u062C', 'D', '\uFE9D'},
		{'\u062D', 'D', '\uFEA1'}, {'\u062E', 'D', '\uFEA5'}, {'\u062F', 'R', '\uFEA9'},
		{'\u0630', 'R', '\uFEAB'}, {'\u0631', 'R', '\uFEAD'}, {'\u0632', 'R', '\uFEAF'},
		{'\u0633', 'D', '\uFEB1'}, {'\u0634', 'D', '\uFEB5'}, {'\u0635', 'D', '\uFEB9'},
		{'\u0636', 'D', '\uFEBD'}, {'\u0637', 'D', '\uFEC1'}, {'\u0638', 'D', '\uFEC5'},
		{'\u0639', 'D', '\uFEC9'}, {'\u063A', 'D', '\uFECD'}, {'\u0640', 'D', 0},
		{'\u0641', 'D', '\uFED1'}, {'\u0642', 'D', '\uFED5'}, {'\u0643', 'D', '\uFED9'},
		{'\u0644', 'D', '\uFEDD'}, {'\u0645', 'D', '\uFEE1'}, {'\u0646', 'D', '\uFEE5'},
		{'\u0647', 'D', '\uFEE9'}, {'\u0648', 'R', '\uFEED'},
		// Alef maksura's initial and medial forms lie outside Forms-B, so it is shaped as R.
		{'\u0649', 'R', '\uFEEF'}, {'\u064A', 'D', '\uFEF1'},
		{'\u067C', 'D', 0}, {'\u067E', 'D', '\uFB56'}, {'\u0681', 'D', 0}, {'\u0685', 'D', 0},
		{'\u0686', 'D', '\uFB7A'}, {'\u0689', 'R', 0}, {'\u0693', 'R', 0}, {'\u0696', 'R', 0},
		{'\u0698', 'R', '\uFB8A'}, {'\u069A', 'D', 0}, {'\u06A9', 'D', '\uFB8E'},
		{'\u06AB', 'D', 0}, {'\u06AF', 'D', '\uFB92'}, {'\u06BC', 'D', 0},
		{'\u06C0', 'R', '\uFBA4'}, {'\u06CC', 'D', '\uFBFC'}, {'\u06CD', 'R', 0},
		{'\u06D0', 'D', '\uFBE4'},
	};
	/** Lam followed by alef madda, alef hamza above, alef hamza below or alef: the isolated ligature, final after it. */
	private static final String ALEFS = "\u0622\u0623\u0625\u0627", LAM_ALEFS = "\uFEF5\uFEF7\uFEF9\uFEFB";
	private static final char LAM = '\u0644';
	/**
	 * Only base letters are keys, so presentation forms miss the lookup and pass through
	 * unchanged, which makes reshaping an already reshaped string a no-op.
	 */
	private static final Map<Character, char[]> BY_LETTER = new HashMap<>();
	static {
		for (char[] letter : LETTERS) {
			BY_LETTER.put(letter[0], letter);
		}
	}

	public static String reshapeSentence(String text) {
		StringBuilder shaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			char[] letter = BY_LETTER.get(c);
			if (letter == null) {
				shaped.append(c);
				continue;
			}
			char[] before = neighbour(text, i, -1);
			// Adds 1, moving from the isolated to the final form, when the previous letter is D; a
			// U letter stays unjoined whatever precedes it.
			int joinsBefore = letter[TYPE] != 'U' && before != null && before[TYPE] == 'D' ? 1 : 0;
			// The raw next char is checked, so a combining mark between lam and alef prevents the
			// ligature.
			int alef = i + 1 < text.length() ? ALEFS.indexOf(text.charAt(i + 1)) : -1;
			if (c == LAM && alef >= 0) {
				// The ligature pair is isolated then final, so joinsBefore alone picks the form,
				// and i++ consumes the alef. Example: in سلام the lam follows seen (D), so alef
				// index 3 gives FEFB + 1 = FEFC.
				shaped.append((char) (LAM_ALEFS.charAt(alef) + joinsBefore));
				i++;
			} else if (letter[ISOLATED] == 0) {
				shaped.append(c);
			} else {
				char[] after = neighbour(text, i, 1);
				// Adds 2, moving from isolated to initial or from final to medial. Example ببب:
				// first 0+2 gives FE91, middle 1+2 gives FE92, last 1+0 gives FE90.
				int joinsAfter = letter[TYPE] == 'D' && after != null && after[TYPE] != 'U' ? 2 : 0;
				shaped.append((char) (letter[ISOLATED] + joinsBefore + joinsAfter));
			}
		}
		return shaped.toString();
	}

	/** The table row of the nearest letter in direction step, past combining marks; null if none. */
	private static char[] neighbour(String text, int i, int step) {
		for (i += step; i >= 0 && i < text.length(); i += step) {
			// Vowel signs and other marks are stepped over so a marked letter still joins its real
			// neighbour; any other char ends the search, yielding null when it is a space, digit
			// or anything outside the table.
			if (Character.getType(text.charAt(i)) != Character.NON_SPACING_MARK) {
				return BY_LETTER.get(text.charAt(i));
			}
		}
		return null;
	}
}
