/* Stand-in for the Bukkit API, not the real one: an enchant in an enchanting inventory. */
package org.bukkit.event.enchantment;

import org.bukkit.event.inventory.InventoryEvent;
import org.bukkit.inventory.Inventory;

public class EnchantItemEvent extends InventoryEvent {

	public EnchantItemEvent(Inventory inventory) {
		super(inventory);
	}
}
