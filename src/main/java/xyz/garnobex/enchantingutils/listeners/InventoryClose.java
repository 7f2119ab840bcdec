package xyz.garnobex.enchantingutils.listeners;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;

import xyz.garnobex.enchantingutils.Main;

public class InventoryClose implements Listener {

	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		// Strips every ink sack from a closing enchanting table so supplied lapis never leaves the
		// table; other inventories keep theirs.
		if(Main.getConfigUtils().lapisEnabled && e.getInventory().getType() == InventoryType.ENCHANTING)
			e.getInventory().remove(Material.INK_SACK);
	}
}
