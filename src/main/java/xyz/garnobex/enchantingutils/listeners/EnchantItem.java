/*
 * Refills the enchanting table's lapis slot after each enchant with the configured amount, but
 * only when the lapis feature and its refill option are both on in the shared config values.
 */
package xyz.garnobex.enchantingutils.listeners;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.enchantment.EnchantItemEvent;
import org.bukkit.inventory.ItemStack;

import xyz.garnobex.enchantingutils.Main;

public class EnchantItem implements Listener {

	@EventHandler
	public void onEnchant(EnchantItemEvent e) {
		if(Main.getConfigUtils().lapisEnabled && Main.getConfigUtils().lapisRefill) {
			// Slot 1 is the lapis slot; INK_SACK with data 4 is lapis lazuli
			e.getInventory().setItem(1, new ItemStack(Material.INK_SACK, Main.getConfigUtils().lapisAmount, (short) 4));
		}
	}
}
