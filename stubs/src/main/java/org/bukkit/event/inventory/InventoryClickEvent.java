/* Stand-in for the Bukkit API, not the real one: a click on one slot of an inventory. */
package org.bukkit.event.inventory;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent extends InventoryEvent {

	private final int slot;
	private boolean cancelled;

	public InventoryClickEvent(Inventory inventory, int slot) {
		super(inventory);
		this.slot = slot;
	}

	public ItemStack getCurrentItem() {
		return getInventory().getItem(slot);
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
