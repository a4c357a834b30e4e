/*
 * Runs a brand reading end to end under Robolectric, with the servers started once for the class.
 * The PhoneCarTest helpers open the input screen and follow it to the result.
 */
package com.zenrafen;

import static com.zenrafen.PhoneCarTest.go;
import static com.zenrafen.PhoneCarTest.open;
import static com.zenrafen.PhoneCarTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BrandTest {

	@BeforeClass
	public static void startServers() throws Exception {
		standin.StandInServer.start(0);
	}

	@Test
	public void brandIsReadByTheServerAndSpendsTwoPoints() {
		SimpleInputActivity input = open(DivinationType.BRAND_DIVINATION);
		input.inputField.setText("明华");
		SimpleResultActivity result = go(input);
		assertEquals("明华", text(result, R.id.question_content));
		assertTrue(text(result, R.id.summary).startsWith("数理22"));
		// The read falls back to 30 when nothing is stored; 28 means two points were spent.
		assertEquals(28, result.getSharedPreferences("point", Context.MODE_PRIVATE).getInt("point", 30));
	}
}
