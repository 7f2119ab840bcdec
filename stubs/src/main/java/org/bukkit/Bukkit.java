/* Stand-in for the Bukkit API, not the real one: static access to the running ConsoleServer. */
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	static ConsoleServer server;

	public static CommandSender getConsoleSender() {
		return server.console;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	/** The command that plugin.yml declares under this name or alias, or null. */
	public static PluginCommand getPluginCommand(String name) {
		return server.commands.get(name.toLowerCase());
	}

	/** The online player of that name, or null. */
	public static Player getPlayer(String name) {
		// Exact name only; Bukkit's getPlayer also matches a name's beginning.
		return server.players.get(name.toLowerCase());
	}
}
