/*
 * Opens the mobile enchanting table when the config enables it. With no arguments it opens for the
 * sending player, and with one player name it opens for that target; each case needs its own
 * permission. The opened player hears a note sound and gets the configured open message, and
 * console senders are refused.
 */
package xyz.garnobex.enchantingutils.commands;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import xyz.garnobex.enchantingutils.Main;
import xyz.garnobex.enchantingutils.api.EnchantingUtils;

public class MobileEnchantingTableCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(Main.getConfigUtils().mobileEnabled){
			if(sender instanceof Player){
				Player p = (Player) sender;
				if(args.length == 0){
					if(p.hasPermission("enchantingutils.met")){
						EnchantingUtils.getApi().openEnchantInventory(p);
						p.playSound(p.getLocation(), Sound.NOTE_PLING, 1, 1);
						p.sendMessage(Main.pr + Main.getConfigUtils().openMobileEnchant);
						return true;
					}else{
						p.sendMessage(Main.pr + Main.getConfigUtils().noPermission);
						return true;
					}
				}else if(args.length == 1){
					// The target path needs the separate others permission, and the summoner gets
					// a message with %player% replaced by the target's name.
					if(p.hasPermission("enchantingutils.met.others")){
						Player t = Bukkit.getPlayer(args[0]);
						if(t != null && t.isOnline()){
							EnchantingUtils.getApi().openEnchantInventory(t);
							t.playSound(t.getLocation(), Sound.NOTE_PLING, 1, 1);
							t.sendMessage(Main.pr + Main.getConfigUtils().openMobileEnchant);
							p.sendMessage(Main.pr + Main.getConfigUtils().openMobileEnchantSummoner.replaceAll("%player%", t.getName()));
							return true;
						}else{
							p.sendMessage(Main.pr + Main.getConfigUtils().mobileEnchantNotOnline);
							return true;
						}
					}else{
						p.sendMessage(Main.pr + Main.getConfigUtils().noPermission);
						return true;
					}
				}else{
					// Two or more arguments return false, so Bukkit shows the command usage.
					return false;
				}
					
			}else{
				sender.sendMessage("[EnchantingUtils] You cannot open a Mobile Enchantingtable from the Console.");
				return true;
			}
		}
		// Reached only when mobileEnabled is false, since every enabled branch returns earlier.
		sender.sendMessage(Main.pr + "§cThis Feature has been disabled in the Config.");
		return true;
	}
}
