/* Stand-in for the Bukkit API, not the real one: as such it is the console, which has every permission. */
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

public class CommandSender {

	/** Everything this sender got, in order, kept so that tests can read it. */
	public final List<String> received = new ArrayList<String>();
	private final String name;

	public CommandSender(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return true;
	}

	/** Prints the message as [NAME] text and keeps it. */
	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
		received.add(message);
	}
}
