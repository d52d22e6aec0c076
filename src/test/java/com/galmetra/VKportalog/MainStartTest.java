/*
 * Starts main through Host and checks the printed screen dump for the LOG label and the call-sign
 * field. It also checks main's start defaults: the N0CALL call, the 5.3 version string and an
 * eight-character _zdate.
 */
package com.galmetra.VKportalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The README's start command runs this: main starts and its logger page shows. */
@RunWith(RobolectricTestRunner.class)
public class MainStartTest {
	@Test
	public void mainStartsAndShowsTheLoggerPage() {
		Host.start();
		String screen = Host.screen();
		System.out.println(screen);
		assertTrue(screen, screen.contains("lblwritelog [TextView] \"LOG\""));
		assertTrue(screen, screen.contains("edthiscallsign [EditText]"));
		assertEquals("N0CALL", main._my_call);
		assertEquals("5.3", main._logger_version);
		assertEquals(8, main._zdate.length());
	}
}
