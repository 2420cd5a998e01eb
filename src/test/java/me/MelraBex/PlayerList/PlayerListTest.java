/*
 * Tests the PlayerList plug-in against the Server from the stubs folder. Before each test,
 * System.out is captured into a buffer, the static group list is emptied, and a new Server over a
 * temporary plugins folder enables the plug-in; then Cy joins with no permissions. run dispatches
 * a line as Cy and returns the printed text, and members reads one group's players. These helpers
 * let the tests check config saving, the list layout, joining and quitting, the 300-tick regroup,
 * reloading, and bad configs.
 */
package me.MelraBex.PlayerList;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlayerListTest {
	
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private ByteArrayOutputStream out = new ByteArrayOutputStream();
	private File config;
	private Server s;
	
	@Before
	public void start() throws Exception {
		// Player and console messages go through System.out, so this redirect is what lets run
		// read them.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		config = new File(plugins.getRoot(), "PlayerList/config.yml");
		restart();
		s.join("Cy");
	}
	
	private void restart() throws Exception {
		// groups is static, so groups from an earlier Server would otherwise still be there when
		// the next one enables.
		PlayerList.groups.clear();
		s = new Server(plugins.getRoot());
	}
	
	private String run(String line, String... permissions) throws Exception {
		out.reset();
		// A new Player is built for each call, so only the permissions passed here are checked,
		// not those of the Cy in s.players.
		s.dispatch(new Player("Cy", permissions), line);
		return out.toString("UTF-8");
	}
	
	private List<String> members(int group) {
		return PlayerList.groups.get(group).getPlayers();
	}
	
	@Test
	public void enableSavesConfigAndLoadsGroupsInOrder() throws Exception {
		assertTrue(config.exists());
		assertEquals("§7Member", PlayerList.groups.get(1).getDisplayName());
	}
	
	@Test
	public void listCountsEveryoneAndShowsEachGroup() throws Exception {
		// Al and Bob join after Cy, yet Admin lists Al first. The count of 3 includes Cy, and
		// Member shows N/A because Cy has no group permission.
		s.join("Bob", "playerlist.admin");
		s.join("Al", "playerlist.admin");
		assertEquals("[Cy] §8§l§m====================\n[Cy]   §aPlayers Online §8» §f3\n[Cy]  \n[Cy]   §cAdmin §8» §fAl§7, §fBob\n"
				+ "[Cy]   §7Member §8» §cN§4/§cA\n[Cy] §8§l§m====================\n", run("list"));
	}
	
	@Test
	public void joinTakesFirstMatchingGroupOnly() throws Exception {
		// Al holds both permissions but lands only in group 0, Admin.
		s.join("Al", "playerlist.member", "playerlist.admin");
		assertEquals(Arrays.asList("Al"), members(0));
		assertTrue(members(1).isEmpty());
	}
	
	@Test
	public void quitLeavesGroup() throws Exception {
		s.join("Al", "playerlist.admin");
		s.quit("Al");
		assertTrue(members(0).isEmpty());
	}
	
	@Test
	public void refreshRegroupsEvery300Ticks() throws Exception {
		s.tick();
		// The refresh at tick 300 runs only on the 301st call.
		s.players.get("Cy").permissions.addAll(Arrays.asList("playerlist.member", "playerlist.admin"));
		for (int i = 0; i < 299; i++) {
			s.tick();
		}
		assertTrue(members(0).isEmpty());
		s.tick();
		assertEquals(Arrays.asList("Cy"), members(0));
		assertTrue(members(1).isEmpty());
	}
	
	@Test
	public void playerlistReloadsOnlyWithPermission() throws Exception {
		// Cy in s.players gets playerlist.mod so that the reload can put Cy into Mod, the only
		// group in the new config.
		s.players.get("Cy").permissions.add("playerlist.mod");
		Files.write(config.toPath(), "groups:\n  Mod:\n    display-name: '&9Mod'\n".getBytes());
		assertTrue(run("playerlist").contains("You don't have permission"));
		assertEquals(2, PlayerList.groups.size());
		assertTrue(run("playerlist", "playerlist.reload").endsWith("Plugin Reloaded!\n"));
		assertEquals("§9Mod", PlayerList.groups.get(0).getDisplayName());
		assertEquals(Arrays.asList("Cy"), members(0));
	}
	
	@Test
	public void badGroupsDisableAndGroupWithoutDisplayNameIsSkipped() throws Exception {
		// Bad lacks a display-name and is skipped, so one group loads. Later, groups: none
		// disables the plug-in with no task scheduled.
		Files.write(config.toPath(), "groups:\n  Bad: {}\n  Mod:\n    display-name: '&9Mod'\n".getBytes());
		restart();
		assertTrue(s.plugin.enabled);
		assertEquals(1, PlayerList.groups.size());
		Files.write(config.toPath(), "groups: none\n".getBytes());
		restart();
		assertFalse(s.plugin.enabled);
		assertTrue(s.tasks.isEmpty());
		assertEquals("[Cy] Unknown command.\n", run("list"));
	}

}
