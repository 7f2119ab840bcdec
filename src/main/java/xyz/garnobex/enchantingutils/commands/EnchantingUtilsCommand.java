/*
 * Runs the admin command: with no arguments it prints the plugin version and a reload hint, and
 * with the single argument "reload" it rereads config.yml through the API. Senders without the
 * admin permission get the configured no-permission message.
 */
package xyz.garnobex.enchantingutils.commands;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

import xyz.garnobex.enchantingutils.Main;
import xyz.garnobex.enchantingutils.api.EnchantingUtils;

public class EnchantingUtilsCommand implements CommandExecutor{
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		if(sender.hasPermission("enchantingutils.admin")){
			if(args.length == 0){
				sender.sendMessage(Main.pr + "§3§lEnchantingUtils §7made by ExampleDev");
				sender.sendMessage(Main.pr + "§7Version§8: §e" + Main.getInstance().getDescription().getVersion());
				sender.sendMessage(Main.pr + "§7Page§8: §ehttps://www.spigotmc.org/resources/enchantingutils.8710/");
				sender.sendMessage(Main.pr + "§aUse /eu reload to reload the Config File.");
				return true;
			}
			// Matched case-insensitively; any other argument list falls through to return false.
			if(args.length == 1 && args[0].equalsIgnoreCase("reload")){
				sender.sendMessage(Main.pr + "§aReloading Config File...");
				try{
					EnchantingUtils.getApi().reloadConfig();
					sender.sendMessage(Main.pr + "§aSuccessfully reloaded the Config.");
				}catch(Exception e){
					e.printStackTrace();
					sender.sendMessage(Main.pr + "§cAn error occured. Please look at the Console.");
				}
				return true;
			}
		}else{
			sender.sendMessage(Main.pr + Main.getConfigUtils().noPermission);
			return true;
		}
		return false;
	}

}
