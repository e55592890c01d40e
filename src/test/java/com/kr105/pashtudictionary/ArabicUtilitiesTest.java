/*
 * Checks reshapeSentence against the expected presentation-form code points for short Pashto
 * words.
 */
package com.kr105.pashtudictionary;

import static com.kr105.pashtudictionary.ArabicUtilities.reshapeSentence;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ArabicUtilitiesTest {
	@Test
	public void eachLetterTakesItsFormByWhetherItJoinsBothSides() {
		// ک becomes initial FB8E+2, ت medial FE95+3, ا final FE8D+1 after a D letter, and ب
		// isolated because alef does not join forward.
		assertEquals("\uFB90\uFE98\uFE8E\uFE8F", reshapeSentence("کتاب"));
		assertEquals("\uFE91\uFE92\uFE90", reshapeSentence("ببب"));
	}

	@Test
	public void rightJoiningLetterJoinsOnlyTheLetterBefore() {
		// ګ has no forms and stays as it is, but as a D letter it makes ر final (FEAD+1); ی stays
		// isolated after the R letter ر.
		assertEquals("\uFEE3\uFEE0\u06AB\uFEAE\uFBFC", reshapeSentence("ملګری"));
	}

	@Test
	public void lamAlefBecomesOneLigature() {
		assertEquals("\uFEFB\uFEB1", reshapeSentence("لاس"));
		assertEquals("\uFEB3\uFEFC\uFEE1", reshapeSentence("سلام"));
	}

	@Test
	public void letterWithoutFormsStaysAndStillJoins() {
		assertEquals("\u069A\u0681\uFEEA", reshapeSentence("ښځه"));
	}

	@Test
	public void otherTextAndReshapedTextPassUnchanged() {
		assertEquals("apple pie 42", reshapeSentence("apple pie 42"));
		String shaped = reshapeSentence("سلام ملګری");
		assertEquals(shaped, reshapeSentence(shaped));
	}
}
