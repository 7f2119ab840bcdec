/*
 * Grants the XP kit's configured levels to a player who runs the command with no arguments and
 * holds the kit permission. Players with the cooldown bypass permission get the levels with no
 * cooldown check or start. Others go through the API, which refuses while their UUID is still in
 * the cooldown list.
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
 * Command for the Player-Command to trigger the Level up for the XPKit 
 *
 */
public class XPKitCommand implements CommandExecutor{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(Main.getConfigUtils().xpkitEnabled){
			if(sender instanceof Player){
				Player p = (Player) sender;
				if(p.hasPermission("enchantingutils.xpk")){
					if(args.length == 0){
						
						
						// giveXPKit throws while the player is in cooldown, and that exception
						// becomes the configured cooldown message, so the success message is
						// skipped.
						if(!p.hasPermission("enchantingutils.cbypass")){
							try {
								EnchantingUtils.getApi().giveXPKit(p);
							} catch (Exception e) {
								p.sendMessage(Main.pr + Main.getConfigUtils().xpkitCooldown);
								return true;
							}
							p.sendMessage(Main.pr + Main.getConfigUtils().xpkitSuccess);
							return true;
						}else{
							EnchantingUtils.getApi().giveXPKitWithoutCooldown(p);
							p.sendMessage(Main.pr + Main.getConfigUtils().xpkitSuccess);
							return true;
						}
					}else{
						return false;
					}
				}else{
					p.sendMessage(Main.pr + Main.getConfigUtils().noPermission);
					return true;
				}
			}else{
				sender.sendMessage("[EnchantingUtils] You must be a Player to claim the XP Kit");
				return true;
			}
		}
		sender.sendMessage(Main.pr + "§cThis Command has been disabled in the Config.");
		return true;
	}

}
