/*
 * Drives the plug-in end to end: each test builds a fresh ConsoleServer, loads the plug-in with
 * its data folder in a temporary directory, and stops it afterwards. Tests act mostly through
 * console lines and slash commands, then check what each sender received, player levels and
 * inventory slots. Config changes go through set, which rewrites config.yml on disk and then
 * issues /eu reload.
 */
package xyz.garnobex.enchantingutils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ConsoleServer;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.yaml.snakeyaml.Yaml;

import xyz.garnobex.enchantingutils.api.EnchantingUtils;
import xyz.garnobex.enchantingutils.api.EnchantingUtilsAPI;
import xyz.garnobex.enchantingutils.utils.ConfigUtils;

/**
 * Loads the plug-in from its plugin.yml into the stand-in console server and drives it with the
 * server's own lines.
 */
public class EnchantingUtilsTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private ConsoleServer server;
	private CommandSender console;

	@Before
	public void start() throws Exception {
		// The constructor points the static Bukkit accessors at this server, so no players or
		// commands carry over between tests.
		server = new ConsoleServer();
		// plugin.yml comes from the test class path; the data folder becomes EnchantingUtils under
		// the temporary root, which set relies on.
		server.load(getClass().getClassLoader(), plugins.getRoot());
		console = Bukkit.getConsoleSender();
	}

	@After
	public void stop() {
		server.stop();
	}

	private void run(String... lines) {
		for(String line : lines)
			server.run(line);
	}

	private Player join(String name, String... permissions) {
		// Every word after the name becomes a permission, so a player joined with none has no
		// permission at all.
		run("join " + name + " " + String.join(" ", permissions));
		return Bukkit.getPlayer(name);
	}

	private static String last(CommandSender sender) {
		return sender.received.get(sender.received.size() - 1);
	}

	private static ConfigUtils cfg() {
		return Main.getConfigUtils();
	}

	private static void assertItem(Material type, int amount, ItemStack item) {
		assertEquals(type + " x" + amount, item.getType() + " x" + item.getAmount());
	}

	/** Fills every slot but the hand with full stacks of bottles. */
	private static void fill(Player p) {
		// Slot 0, the hand, is left alone, so whatever it holds still takes part in later adds.
		for(int i = 1; i < 36; i++)
			p.getInventory().setItem(i, new ItemStack(Material.EXP_BOTTLE, 64));
	}

	/** Edits the data folder's config.yml as an admin would, then types /eu reload. */
	@SuppressWarnings("unchecked")
	private void set(String section, String key, Object value) throws Exception {
		Path file = plugins.getRoot().toPath().resolve("EnchantingUtils/config.yml");
		// config.yml must already exist in the data folder; its top-level keys are sections such
		// as XPKit, each a map of keys.
		Map<String, Map<String, Object>> config = new Yaml().load(new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
		config.get(section).put(key, value);
		Files.write(file, new Yaml().dump(config).getBytes(StandardCharsets.UTF_8));
		run("/eu reload");
	}

	@Test
	public void enablesAndAnswersInfoUsageAndPermission() {
		assertTrue(console.received.get(0).contains("enabled"));
		run("/eu", "/eu nothing");
		assertEquals(Main.pr + "§7Version§8: §e1.0", console.received.get(2));
		// /eu nothing is expected to be refused with the plugin.yml usage, which the command sends
		// when its executor returns false.
		assertEquals("/eu [reload]", last(console));
		Player steve = join("Steve");
		run("Steve /enchantingutils");
		assertEquals(Main.pr + cfg().noPermission, last(steve));
	}

	@Test
	public void reloadReadsTheEditedConfig() throws Exception {
		Player steve = join("Steve", "enchantingutils.xpk", "enchantingutils.met");
		set("XPKit", "Amount", 9);
		assertEquals(Main.pr + "§aSuccessfully reloaded the Config.", last(console));
		run("Steve /xpkit");
		assertEquals(9, steve.getLevel());
		set("MobileTable", "Enabled", false);
		run("Steve /mobileenchantingtable");
		assertEquals(Main.pr + "§cThis Feature has been disabled in the Config.", last(steve));
	}

	@Test
	public void xpKitCooldownEndsAfterAnHour() throws Exception {
		set("XPKit", "Type", "HOURLY");
		Player steve = join("Steve", "enchantingutils.xpk");
		run("Steve /xpkit");
		assertEquals(Main.pr + cfg().xpkitSuccess, last(steve));
		// An hour is 72000 ticks at 20 a second, so after 71999 the cooldown must still hold and
		// one more tick must end it; scheduled tasks run once their due tick is reached.
		run("wait 71999", "Steve /xpkit");
		assertEquals(Main.pr + cfg().xpkitCooldown, last(steve));
		assertEquals(5, steve.getLevel());
		run("wait 1", "Steve /xpkit");
		assertEquals(10, steve.getLevel());
	}

	@Test
	public void xpKitBypassPermissionConsoleAndDisabled() throws Exception {
		Player alex = join("Alex", "enchantingutils.xpk", "enchantingutils.cbypass");
		Player steve = join("Steve");
		run("Alex /xpkit", "Alex /xpkit", "Steve /xpkit", "/xpkit");
		// Two claims in a row give 10 levels, so enchantingutils.cbypass skips the cooldown.
		assertEquals(10, alex.getLevel());
		assertEquals(Main.pr + cfg().noPermission, last(steve));
		assertEquals("[EnchantingUtils] You must be a Player to claim the XP Kit", last(console));
		set("XPKit", "Enabled", false);
		run("Alex /xpkit");
		assertEquals(Main.pr + "§cThis Command has been disabled in the Config.", last(alex));
	}

	@Test
	public void xpToBottleConvertsEveryLevel() {
		Player steve = join("Steve", "enchantingutils.xptboe");
		run("level Steve 12", "Steve /xptobottleoenchanting");
		assertEquals(0, steve.getLevel());
		assertItem(Material.EXP_BOTTLE, 12, steve.getInventory().getItem(0));
		assertEquals(Main.pr + cfg().bottlesSuccess, last(steve));
		fill(steve);
		run("level Steve 60", "Steve /xptobottleoenchanting");
		// Slot 0 held 12 bottles and slots 1 to 35 are full, so only 52 more fit: 52 of the 60
		// levels convert and 8 remain.
		assertEquals(8, steve.getLevel());
		assertItem(Material.EXP_BOTTLE, 64, steve.getInventory().getItem(0));
		run("Steve /xptobottleoenchanting all", "/xptobottleoenchanting");
		assertEquals("/xptobottleoenchanting", last(steve));
		assertEquals("[EnchantingUtils] You cannot convert your XP to Bottles from the Console.", last(console));
	}

	@Test
	public void mobileTableOpensForSelfAndOthers() {
		Player steve = join("Steve", "enchantingutils.met", "enchantingutils.met.others");
		Player alex = join("Alex");
		run("Steve /mobileenchantingtable");
		assertEquals(Arrays.asList("sound NOTE_PLING", Main.pr + cfg().openMobileEnchant), steve.received);
		run("Steve /mobileenchantingtable Alex", "Steve /mobileenchantingtable Nobody");
		assertEquals(Main.pr + cfg().openMobileEnchant, last(alex));
		assertEquals(Main.pr + "§aYou opened an Enchanting Table for Alex.", steve.received.get(2));
		assertEquals(Main.pr + cfg().mobileEnchantNotOnline, last(steve));
		run("Alex /mobileenchantingtable", "/mobileenchantingtable");
		assertEquals(Main.pr + cfg().noPermission, last(alex));
		assertEquals("[EnchantingUtils] You cannot open a Mobile Enchantingtable from the Console.", last(console));
	}

	@Test
	public void rightClickWithGlassBottleTakesOneLevel() {
		Player steve = join("Steve");
		run("level Steve 3", "rightclick Steve");
		assertEquals(3, steve.getLevel());
		run("hold Steve GLASS_BOTTLE", "rightclick Steve");
		assertEquals(2, steve.getLevel());
		run("level Steve 0", "rightclick Steve");
		// The bottle from the 3-to-2 click went to slot 1 since slot 0 holds glass; at level 0 no
		// second bottle is added.
		assertItem(Material.EXP_BOTTLE, 1, steve.getInventory().getItem(1));
		fill(steve);
		run("level Steve 5", "rightclick Steve");
		// With every slot taken the bottle cannot be given, so the level is kept.
		assertEquals(5, steve.getLevel());
	}

	@Test
	public void instaLapisFillsKeepsRefillsAndStays() {
		Player steve = join("Steve", "enchantingutils.met");
		run("Steve /mobileenchantingtable", "click Steve 1", "enchant Steve");
		ItemStack lapis = steve.getOpenInventory().getItem(1);
		// The enchant takes one lapis after the event fires, so 64 here means the plug-in refilled
		// slot 1 during that event and the click did not move the lapis.
		assertItem(Material.INK_SACK, 64, lapis);
		assertEquals(4, lapis.getDurability());
		run("close Steve");
		// Closing hands leftovers back to the player after the close event, so an empty inventory
		// means the plug-in took the lapis out in that event.
		assertEquals(Arrays.asList(new ItemStack[36]), Arrays.asList(steve.getInventory().getContents()));
		run("hold Steve INK_SACK");
		// These events name the player's own inventory, not an enchanting one, so the click stays
		// allowed and the held lapis survives the close.
		InventoryClickEvent click = new InventoryClickEvent(steve.getInventory(), 0);
		Bukkit.getPluginManager().callEvent(click);
		Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(steve.getInventory()));
		assertFalse(click.isCancelled());
		assertItem(Material.INK_SACK, 1, steve.getItemInHand());
	}

	@Test
	public void instaLapisRefillAndEnabledOff() throws Exception {
		Player steve = join("Steve", "enchantingutils.met");
		set("InstaLapis", "Refill", false);
		run("Steve /mobileenchantingtable", "enchant Steve");
		// Without refill, the enchant's one lapis comes off the 64.
		assertItem(Material.INK_SACK, 63, steve.getOpenInventory().getItem(1));
		set("InstaLapis", "Enabled", false);
		run("Steve /mobileenchantingtable");
		assertNull(steve.getOpenInventory().getItem(1));
	}

	@Test
	public void apiRefusesMissingLevelsAndRepeatedKitsUntilDisable() throws Exception {
		Player steve = join("Steve");
		steve.setLevel(2);
		EnchantingUtilsAPI api = EnchantingUtils.getApi();
		try {
			api.transerLevelToBottles(steve, 3);
			fail();
		} catch(IndexOutOfBoundsException e) {
			assertEquals(2, steve.getLevel());
			assertNull(steve.getInventory().getItem(0));
		}
		api.giveXPKit(steve);
		try {
			api.giveXPKit(steve);
			fail();
		} catch(Exception e) {
			// 2 levels plus one kit of 5; the refused second kit added none.
			assertEquals(7, steve.getLevel());
		}
		// Stopping inside the test lets it check the cleared cooldowns; the @After stop then finds
		// no plug-ins and does nothing.
		server.stop();
		assertTrue(api.inCooldown.isEmpty());
		assertTrue(last(console).contains("disabled"));
	}
}
