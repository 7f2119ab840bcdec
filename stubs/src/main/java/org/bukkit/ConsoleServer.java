/*
 * Stand-in for a Minecraft server, not the real one: it loads plug-ins from their plugin.yml and
 * plays the host's part from console lines, as the README shows.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer {

	final CommandSender console = new CommandSender("CONSOLE");
	final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	final Map<String, Player> players = new HashMap<String, Player>();
	private final List<JavaPlugin> plugins = new ArrayList<JavaPlugin>();

	public ConsoleServer() {
		// Each new server replaces the one Bukkit points at, whereas Bukkit's own setServer
		// refuses a second server.
		Bukkit.server = this;
	}

	/** Loads the plug-in jars given, runs standard input's lines until stop, then disables them. */
	public static void main(String[] args) throws Exception {
		ConsoleServer server = new ConsoleServer();
		for(String jar : args)
			server.load(new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, ConsoleServer.class.getClassLoader()), new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for(String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			try {
				server.run(line);
			} catch(RuntimeException e) {
				e.printStackTrace();
			}
		}
		server.stop();
	}

	/** Creates and enables the plug-in of the plugin.yml that the loader holds, with its data folder in pluginsFolder. */
	@SuppressWarnings("unchecked")
	public JavaPlugin load(ClassLoader loader, File pluginsFolder) throws Exception {
		Map<String, Object> yml = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		// Only usage and aliases are read from each command entry, so a command's permission key
		// is never checked here, whereas Bukkit tests it before running the executor.
		for(Map.Entry<String, Map<String, Object>> c : ((Map<String, Map<String, Object>>) yml.get("commands")).entrySet()) {
			PluginCommand command = new PluginCommand(String.valueOf(c.getValue().get("usage")));
			commands.put(c.getKey(), command);
			if(c.getValue().get("aliases") != null) {
				for(Object alias : (List<Object>) c.getValue().get("aliases"))
					commands.put(alias.toString(), command);
			}
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(yml.get("main").toString()).getDeclaredConstructor().newInstance();
		plugin.init(new PluginDescriptionFile(yml.get("version").toString()), new File(pluginsFolder, yml.get("name").toString()));
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	/** Disables every plug-in. */
	public void stop() {
		for(JavaPlugin plugin : plugins)
			plugin.onDisable();
		plugins.clear();
	}

	/** Runs one console line. */
	public void run(String line) {
		String[] w = line.trim().split(" +");
		if(line.contains("/")) {
			String[] cmd = line.substring(line.indexOf('/') + 1).trim().split(" +");
			CommandSender sender = w[0].startsWith("/") ? console : players.get(w[0].toLowerCase());
			PluginCommand command = commands.get(cmd[0].toLowerCase());
			if(command == null)
				sender.sendMessage("Unknown command.");
			else
				command.execute(sender, cmd[0], Arrays.copyOfRange(cmd, 1, cmd.length));
			return;
		}
		Player p = w.length > 1 ? players.get(w[1].toLowerCase()) : null;
		Inventory open = p == null ? null : p.getOpenInventory();
		switch(w[0]) {
		case "join":
			players.put(w[1].toLowerCase(), new Player(w[1], Arrays.asList(w).subList(2, w.length)));
			break;
		case "level":
			p.setLevel(Integer.parseInt(w[2]));
			break;
		case "hold":
			p.getInventory().setItem(0, new ItemStack(Material.valueOf(w[2]), w.length > 3 ? Integer.parseInt(w[3]) : 1));
			break;
		case "rightclick":
			pluginManager.callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_AIR));
			break;
		case "click":
			int slot = Integer.parseInt(w[2]);
			InventoryClickEvent click = new InventoryClickEvent(open, slot);
			pluginManager.callEvent(click);
			if(!click.isCancelled() && open.getItem(slot) != null) {
				p.getInventory().addItem(open.getItem(slot));
				open.setItem(slot, null);
			}
			break;
		case "enchant":
			// As the game does, the lapis is taken from the stack that was in slot 1 when the event fired.
			ItemStack lapis = open.getItem(1);
			pluginManager.callEvent(new EnchantItemEvent(open));
			lapis.setAmount(lapis.getAmount() - 1);
			break;
		case "close":
			p.closeInventory();
			break;
		case "inv":
			System.out.println(p.getName() + ": level " + p.getLevel() + ", hand " + p.getItemInHand() + ", " + p.getInventory() + ", open " + open);
			break;
		case "wait":
			// Ticks pass only on wait lines here, while a Bukkit server advances its clock by
			// itself, about 20 ticks a second.
			scheduler.tick(Long.parseLong(w[1]));
			break;
		default:
			System.out.println("Unknown line: " + line);
		}
	}
}
