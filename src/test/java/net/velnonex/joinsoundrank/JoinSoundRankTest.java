/*
 * Runs the plug-in through Main.console lines and checks each recipient's share of the shared
 * Bukkit.received log. start enables it once and joins Admin. Before each test, useConfig writes
 * the kept defaults back, reloads them and clears the log. Joined players are never removed, so
 * earlier joiners also get later broadcasts, which is why each assertion reads a single recipient.
 */
package net.velnonex.joinsoundrank;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.Main;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Each thing the plug-in does, run through the stand-in server's console as a person would. */
public class JoinSoundRankTest {
	private static final Path CONFIG = Paths.get("plugins/JoinSoundRank/config.yml");
	private static final String PREFIX = "message \u00a76[\u00a7eJoinSoundRank\u00a76] ";
	/** config.yml as the start wrote it. */
	private static String defaults;

	@BeforeClass
	public static void start() throws Exception {
		// Deleting first makes saveDefaultConfig copy the jar's file again, so defaults is the
		// shipped text and not a file an earlier run left edited.
		Files.deleteIfExists(CONFIG);
		Main.start();
		defaults = new String(Files.readAllBytes(CONFIG), UTF_8);
		// Admin stays online through every test and sees each broadcast and command reply.
		Main.console("join Admin");
	}

	/** Writes config.yml on disk, has a player reload it, and forgets what was received. */
	private static void useConfig(String text) throws Exception {
		Files.write(CONFIG, text.getBytes(UTF_8));
		Main.console("chat Admin /jsr reload");
		Bukkit.received.clear();
	}

	private static List<String> received(String recipient) {
		List<String> lines = new ArrayList<>();
		for (String line : Bukkit.received) {
			if (line.startsWith("[" + recipient + "] ")) {
				// Drops the "[NAME] " tag: "[Bob] message hi" loses 3 + 3 = 6 characters and gives
				// "message hi".
				lines.add(line.substring(recipient.length() + 3));
			}
		}
		return lines;
	}

	@Before
	public void defaultConfig() throws Exception {
		useConfig(defaults);
	}

	@Test
	public void startWritesTheDefaultConfig() throws Exception {
		assertEquals(new String(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())), UTF_8), defaults);
	}

	@Test
	public void joinBroadcastsTheMessageToEveryOnlinePlayer() throws Exception {
		Main.console("join Bob");
		// A join sends these two lines to every online player, the joiner included.
		List<String> message = Arrays.asList("message \u00a78[\u00a7a+\u00a78] \u00a77Bob", "message \u00a7eWelcome to the server, \u00a7bBob\u00a7e!");
		assertEquals(message, received("Admin"));
		assertEquals(message, received("Bob"));

		useConfig(defaults.replace("Join_Message: true", "Join_Message: false"));
		Main.console("join Bea");
		// Bea holds no rank permission, so with the flag off the whole log stays empty.
		assertEquals(Collections.emptyList(), Bukkit.received);
	}

	@Test
	public void joinerGetsTheEffectsOfTheRankHeld() {
		String[] sounds = {"LEVEL_UP 1.0 2.0", "NOTE_PLING 1.0 1.0", "ORB_PICKUP 1.0 1.5", "FIREWORK_LAUNCH 1.0 1.0", "ENDERDRAGON_GROWL 1.0 1.0", "WITHER_SPAWN 1.0 1.0"};
		for (int rank = 1; rank <= 6; rank++) {
			Main.console("join Cid" + rank + " joinsoundrank.r" + rank);
			// After the two broadcast lines come the rank's sound ("LEVEL_UP:1:2" arrives as
			// "LEVEL_UP 1.0 2.0"), particles at the player's spot and a title naming the rank; a
			// size of 5 shows nothing else follows.
			assertEquals(Arrays.asList("sound " + sounds[rank - 1], "packet particles VILLAGER_HAPPY x350 at 0.5 64.0 0.5", "title \u00a76Rank " + rank + " | \u00a7eWelcome, Cid" + rank), received("Cid" + rank).subList(2, 5));
			assertEquals(5, received("Cid" + rank).size());
		}
	}

	@Test
	public void rankEffectsFollowPermissionAndFlags() throws Exception {
		Main.console("join Dee");
		assertEquals(2, received("Dee").size());

		useConfig(defaults.replace("Particle: true", "Particle: false").replace("Join_Tittle: true", "Join_Tittle: false"));
		Main.console("join Dan joinsoundrank.r1");
		// With both flags off, the sound is the only rank effect left.
		assertEquals("sound LEVEL_UP 1.0 2.0", received("Dan").get(2));
		assertEquals(3, received("Dan").size());
	}

	@Test
	public void invalidSoundSkipsTheRanksOtherEffects() throws Exception {
		useConfig(defaults.replace("LEVEL_UP:1:2", "LEVEL_UPP:1:2"));
		Main.console("join Eve joinsoundrank.r1");
		assertEquals(Arrays.asList(PREFIX + "\u00a7cERROR: LEVEL_UPP\u00a7c sound is invalid."), received("console"));
		// The bad sound is reported on the console, and the joiner gets no particles or title
		// either.
		assertEquals(2, received("Eve").size());

		// A sound without volume and pitch is refused the same way.
		useConfig(defaults.replace("LEVEL_UP:1:2", "LEVEL_UP"));
		Main.console("join Eli joinsoundrank.r1");
		assertEquals(Arrays.asList(PREFIX + "\u00a7cERROR: LEVEL_UP\u00a7c sound is invalid."), received("console"));
		assertEquals(2, received("Eli").size());
	}

	@Test
	public void helpSendsTheHelpLine() {
		Main.console("chat Admin /jsr help");
		assertEquals(Arrays.asList(PREFIX + "\u00a7f/jsr reload    -  Reload the configuration"), received("Admin"));
	}

	@Test
	public void reloadReadsTheConfigFromDisk() throws Exception {
		// Written without useConfig so the reload confirmation stays in the log to be checked.
		Files.write(CONFIG, defaults.replace("Welcome to the server", "Hello").getBytes(UTF_8));
		Main.console("chat Admin /jsr reload");
		Main.console("join Fay");
		assertEquals(Arrays.asList(PREFIX + "\u00a7aThe plugin has been correctly reloaded!", "message \u00a78[\u00a7a+\u00a78] \u00a77Fay", "message \u00a7eHello, \u00a7bFay\u00a7e!"), received("Admin"));
	}

	@Test
	public void misuseGetsRefusalsAndTheUsage() {
		Main.console("chat Admin /jsr foo");
		Main.console("chat Admin /jsr");
		Main.console("jsr reload");
		// "/jsr foo" gets only the refusal, while a bare "/jsr" gets the hint and then the
		// plugin.yml usage that Command.execute sends when the executor returns false.
		assertEquals(Arrays.asList(PREFIX + "\u00a7cThat command does not exist!", PREFIX + "\u00a7fUse /jsr help plugin information", "message /jsr <help|reload>"), received("Admin"));
		assertEquals(Arrays.asList(PREFIX + "\u00a74You can not execute this command from the console", "message /jsr <help|reload>"), received("console"));
	}
}
