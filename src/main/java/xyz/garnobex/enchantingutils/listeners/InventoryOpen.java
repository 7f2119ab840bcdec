package xyz.garnobex.enchantingutils.listeners;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemStack;

import xyz.garnobex.enchantingutils.Main;

/**
 * Whatever is in slot 1 is replaced, not added to. Both settings are read on every open, so a
 * reload applies from the next table that opens.
 */
public class InventoryOpen implements Listener {

	@EventHandler
	public void onOpen(InventoryOpenEvent e) {
		// Puts the configured lapis into every enchanting table that opens; other inventories are
		// left alone.
		if(Main.getConfigUtils().lapisEnabled && e.getInventory().getType() == InventoryType.ENCHANTING) {
			// Slot 1 is the lapis slot; INK_SACK with data 4 is lapis lazuli
			e.getInventory().setItem(1, new ItemStack(Material.INK_SACK, Main.getConfigUtils().lapisAmount, (short) 4));
		}
	}
}
