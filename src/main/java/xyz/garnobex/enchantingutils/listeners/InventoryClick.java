package xyz.garnobex.enchantingutils.listeners;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

import xyz.garnobex.enchantingutils.Main;

public class InventoryClick implements Listener {

	@EventHandler
	public void onClick(InventoryClickEvent e) {
		try {
			// Blocks moving any ink sack in an enchanting table's view while the lapis feature is on;
			// an empty slot or other failure is swallowed and the click goes through.
			if(Main.getConfigUtils().lapisEnabled && e.getInventory().getType() == InventoryType.ENCHANTING && e.getCurrentItem().getType() == Material.INK_SACK)
				e.setCancelled(true);
		} catch(Exception ex) { }
	}
}
