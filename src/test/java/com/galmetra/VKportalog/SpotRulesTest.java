/*
 * Drives the app's spot pollers against the local server to check the rules behind the spot lists:
 * the SOTAwatch poll interval, the ParksnPeaks sounds, keeping only the newest spot per base call,
 * the SOTAwatch block list, and keeping a list through a failed poll. Most cases set preferences,
 * start the app through Host.start, post spots with the static SpotsTest helpers, then advance
 * with Host.pump and wait on list rows, flags in main or stored values. The order of steps
 * matters, because a spot can only appear after a poll that runs once it has been posted.
 */
package com.galmetra.VKportalog;

import static com.galmetra.VKportalog.SpotsTest.*;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;

/** The rules the spot jobs rest on: poll interval, sounds, latest-only, block lists, failed replies. */
@RunWith(RobolectricTestRunner.class)
public class SpotRulesTest {
	@Before
	public void mediaInfo() {
		// Every media data source gets a 480 ms length and no preparation delay, much shorter than
		// the 60 s SpotsTest uses.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(480, 0));
	}

	@Test
	public void sotawatchPollsEveryFiveMinutesWhenSetToFive() {
		Host.prefs("get_SOTAwatchSpots", true, "sotawatchInterval", "5 minutes");
		Host.start();
		// Waiting for the first poll before posting the spot means only a later poll can fetch it,
		// so its row shows that the interval setting took effect.
		Host.waitUntil("the first poll", () -> main._sota_api_json_found);
		sota("VK1AB/P", "AC-008", "7.090", "SSB");
		Host.chooseMenu("SOTAwatch spots");
		// Five minutes and one second, that is 301 s, passes the five-minute interval by one
		// second, so the second poll falls inside this pump.
		Host.pump(Duration.ofMinutes(5).plusSeconds(1));
		Host.waitUntil("the second poll", () -> rowsStartWith("listviewsotawatchspots", "VK1AB/P on AC-008"));
	}

	@Test
	public void parksnpeaksSoundsAreTheOnesSpotSoundsOffers() throws Exception {
		Host.prefs("get_ontheair_nzSpots", true);
		Host.start();
		// The three names are tried in turn, and the assertion message is the name, so a failure
		// says which sound did not play.
		for (String sound : new String[] { "Kate", "Peter", "Kookaburra" }) {
			// Re-initializes _sp4 before each name so that a sound still playing from the previous
			// pass cannot satisfy the check.
			pnp_api_get_spots._sp4.Initialize2(pnp_api_get_spots.processBA, "sp4");
			main._parksnpeaks_sound = sound;
			// Calls the sound routine directly rather than waiting for a spot, so only the choice
			// held in main._parksnpeaks_sound is exercised.
			pnp_api_get_spots._make_noise();
			assertTrue(sound, pnp_api_get_spots._sp4.getObject().isPlaying());
		}
	}

	@Test
	public void latestSpotsOnlyKeepTheNewestSpotOfEachBaseCall() {
		Host.prefs("get_SOTAwatchSpots", true, "SOTAwatch_display_latest_spots_only", true, "get_ontheair_nzSpots", true,
				"PnP_display_latest_spots_only", true);
		Host.start();
		// K1AB and K5GH are other stations, though their calls lie inside VK1AB and VK5GH.
		sota("K1AB", "AC-001", "7.100", "CW");
		// This spot has the same base call as the later VK1AB spot, so it is expected to drop out
		// while K1AB stays.
		sota("VK1AB/P", "AC-008", "7.090", "SSB");
		sota("VK2ZZ", "SM-001", "7.095", "SSB");
		sota("VK1AB", "AC-009", "14.310", "SSB");
		pnp("K5GH", "14.250", "VKFF-0450", "Mt Barker", minutesAgo(15));
		pnp("VK5GH/P", "14.244", "VKFF-0451", "Mt Lofty", minutesAgo(10));
		pnp("VK5GH", "7.144", "VKFF-0452", "Bluff Knoll", minutesAgo(5));
		Host.chooseMenu("SOTAwatch spots");
		Host.pump(Duration.ofSeconds(61));
		// Rows come newest first: VK1AB (posted last), then VK2ZZ, then K1AB. The ParksnPeaks list
		// keeps VK5GH from 5 minutes ago over VK5GH/P from 10, with K5GH from 15 last.
		Host.waitUntil("SOTAwatch spots", () -> rowsStartWith("listviewsotawatchspots", "VK1AB on AC-009", "VK2ZZ on SM-001", "K1AB on AC-001"));
		Host.waitUntil("ParksnPeaks spots", () -> rowsStartWith("listviewparksnpeaksspots", "VK5GH at VKFF-0452", "K5GH at VKFF-0450"));
	}

	@Test
	public void aBlockedVersionFetchesNoSpots() {
		Host.prefs("get_WWFF_Spotline_spots", true);
		Host.start();
		// The block list is posted after start while SOTAwatch is still off, and the wait below
		// needs both the first SOTAwatch list and block_SOTA holding 5.3.
		Host.admin("/admin/blocklist/t.txt", "5.2\n5.3\n");
		sota("VK1AB/P", "AC-008", "7.090", "SSB");
		// SOTAwatch is switched on only now, after the first spot and the block list are on the
		// server.
		Host.prefs("get_SOTAwatchSpots", true);
		Host.chooseMenu("Spot sounds");
		Host.click("btnsoundoptionscancel");
		Host.chooseMenu("SOTAwatch spots");
		Host.waitUntil("the list fetched before the block list came", () -> rowsStartWith("listviewsotawatchspots", "VK1AB/P on AC-008")
				&& main._kvs._getsimple("block_SOTA").contains("5.3"));
		// These spots are posted after the block list has been stored, so VK2ZZ must never reach
		// the SOTAwatch list.
		sota("VK2ZZ", "SM-001", "7.095", "SSB");
		wwff("VK4EF", "CW", "7032");
		Host.chooseMenu("WWFF Spotline spots");
		Host.pump(Duration.ofSeconds(61));
		// The Spotline row proves that polling ran in this minute, so the SOTAwatch list still
		// holding only VK1AB/P shows that the blocked service fetched nothing new.
		Host.waitUntil("the Spotline poll of the same minute", () -> rowsStartWith("listview_show_wwff_spotline_spots", "VK4EF"));
		Host.chooseMenu("SOTAwatch spots");
		// The message prints the actual rows if the check fails.
		assertTrue(Host.rows("listviewsotawatchspots").toString(), rowsStartWith("listviewsotawatchspots", "VK1AB/P on AC-008"));
	}

	@Test
	public void aFailedPollKeepsTheListAndTheNextPollRecovers() {
		Host.prefs("get_ontheair_nzSpots", true, "get_WWFF_Spotline_spots", true);
		Host.start();
		pnp("VK5GH", "14.244", "VKFF-0451", "Mt Lofty", minutesAgo(10));
		wwff("VK4EF", "CW", "7032");
		Host.chooseMenu("ParksnPeaks spots");
		Host.pump(Duration.ofSeconds(61));
		Host.waitUntil("ParksnPeaks spots", () -> rowsStartWith("listviewparksnpeaksspots", "VK5GH at VKFF-0451"));
		Host.waitUntil("Spotline spots", () -> main._wwff_spotline_spot_string.startsWith("VK4EF"));
		// The server address is kept so it can be restored. Appending /unknown-host makes the next
		// polls fail, as the wait on both found flags shows.
		String server = System.getProperty("vkportalog.server");
		System.setProperty("vkportalog.server", server + "/unknown-host");
		// These spots are posted while the polls fail, so they can only appear after the address
		// is restored.
		pnp("VK6IJ", "7.144", "VKFF-0452", "Bluff Knoll", minutesAgo(5));
		wwff("VK4MN", "SSB", "7144");
		Host.pump(Duration.ofSeconds(61));
		// Both found flags turning false marks that each service has had its failed poll.
		Host.waitUntil("the failed polls", () -> !main._pnp_json_found && !main._wwff_spotline_json_found);
		// After the failure the old row is still the only row, so a failed reply did not clear the
		// list.
		assertTrue(rowsStartWith("listviewparksnpeaksspots", "VK5GH at VKFF-0451"));
		Host.chooseMenu("WWFF Spotline spots");
		assertTrue(rowsStartWith("listview_show_wwff_spotline_spots", "VK4EF"));
		System.setProperty("vkportalog.server", server);
		Host.pump(Duration.ofSeconds(61));
		// VK6IJ, posted 5 minutes ago, comes ahead of VK5GH from 10 minutes ago.
		Host.waitUntil("the next ParksnPeaks poll", () -> rowsStartWith("listviewparksnpeaksspots", "VK6IJ at VKFF-0452", "VK5GH"));
		Host.chooseMenu("WWFF Spotline spots");
		Host.waitUntil("the next Spotline poll", () -> rowsStartWith("listview_show_wwff_spotline_spots", "VK4MN", "VK4EF"));
	}
}
