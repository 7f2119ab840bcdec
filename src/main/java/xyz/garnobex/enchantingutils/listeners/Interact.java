/*
 * Turns right-clicks with a glass bottle in hand, on air or on a block, into one experience bottle
 * each, paid for in levels, while the bottle feature is enabled in the shared config values.
 */
package xyz.garnobex.enchantingutils.listeners;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import xyz.garnobex.enchantingutils.Main;

public class Interact implements Listener {

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if(Main.getConfigUtils().bottlesEnabled) {
			Player p = e.getPlayer();
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// Example: with bottlesLevels at 3, a level-5 player gets a bottle and ends at
				// level 2, while a level-2 player gets nothing.
				if(p.getLevel() >= Main.getConfigUtils().bottlesLevels && p.getItemInHand().getType() == Material.GLASS_BOTTLE) {
					// The levels are taken only when the bottle fits in the inventory.
					if(p.getInventory().addItem(new ItemStack(Material.EXP_BOTTLE)).isEmpty())
						p.setLevel(p.getLevel() - Main.getConfigUtils().bottlesLevels);
				}
			}
		}
	}
}
