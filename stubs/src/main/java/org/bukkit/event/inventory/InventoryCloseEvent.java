/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryCloseEvent extends InventoryEvent {

	public InventoryCloseEvent(Inventory inventory) {
		super(inventory);
	}
}
