package xyz.garnobex.enchantingutils.listeners;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

import xyz.garnobex.enchantingutils.Main;

public class InventoryClose implements Listener {

	@EventHandler
	public void onClose(InventoryCloseEvent e) {
		// Strips every ink sack from the closing inventory so supplied lapis never leaves the
		// table.
		if(Main.getConfigUtils().lapisEnabled)
			e.getInventory().remove(Material.INK_SACK);
	}
}
