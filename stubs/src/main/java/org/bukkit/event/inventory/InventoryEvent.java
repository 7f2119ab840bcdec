/* Stand-in for the Bukkit API, not the real one: an event on an inventory. */
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryEvent {

	private final Inventory inventory;

	public InventoryEvent(Inventory inventory) {
		this.inventory = inventory;
	}

	public Inventory getInventory() {
		return inventory;
	}
}
