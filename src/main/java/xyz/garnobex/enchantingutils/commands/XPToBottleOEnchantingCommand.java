/*
 * Converts all of the sending player's XP levels into Bottles o' Enchanting, one bottle per level,
 * when the feature is enabled and the player holds the permission. Console senders are refused,
 * and any arguments return false.
 */
package xyz.garnobex.enchantingutils.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.garnobex.enchantingutils.Main;
import xyz.garnobex.enchantingutils.api.EnchantingUtils;

/**
 * 
 * Command for the Player to transfer XP into Bottles O' Enchanting 
 *
 */
public class XPToBottleOEnchantingCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(Main.getConfigUtils().bottlesEnabled){
			if(sender instanceof Player){
				Player p = (Player) sender;
				if(args.length == 0){
					if(p.hasPermission("enchantingutils.xptboe")){
						// Passing the player's own level means the level check passes. Levels for
						// bottles that do not fit in the inventory are given back.
						EnchantingUtils.getApi().transerLevelToBottles(p, p.getLevel());
						p.sendMessage(Main.pr + Main.getConfigUtils().bottlesSuccess);
						return true;
					}else{
						p.sendMessage(Main.pr + Main.getConfigUtils().noPermission);
						return true;
					}
				}else{
					return false;
				}
			}else{
				sender.sendMessage("[EnchantingUtils] You cannot convert your XP to Bottles from the Console.");
				return true;
			}
		}
		sender.sendMessage(Main.pr + "§cThis Feature has been disabled in the Config.");
		return true;
	}

}
