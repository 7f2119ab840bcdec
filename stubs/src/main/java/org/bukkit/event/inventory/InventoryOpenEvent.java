/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;

public class InventoryOpenEvent extends InventoryEvent {

	public InventoryOpenEvent(Inventory inventory) {
		super(inventory);
	}
}
