package xyz.garnobex.enchantingutils;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import xyz.garnobex.enchantingutils.api.EnchantingUtils;
import xyz.garnobex.enchantingutils.commands.EnchantingUtilsCommand;
import xyz.garnobex.enchantingutils.commands.MobileEnchantingTableCommand;
import xyz.garnobex.enchantingutils.commands.XPKitCommand;
import xyz.garnobex.enchantingutils.commands.XPToBottleOEnchantingCommand;
import xyz.garnobex.enchantingutils.listeners.EnchantItem;
import xyz.garnobex.enchantingutils.listeners.Interact;
import xyz.garnobex.enchantingutils.listeners.InventoryClick;
import xyz.garnobex.enchantingutils.listeners.InventoryClose;
import xyz.garnobex.enchantingutils.listeners.InventoryOpen;
import xyz.garnobex.enchantingutils.utils.ConfigUtils;

/**
 * Plugin entry point. It holds the static instance and ConfigUtils that commands and the API read
 * through the static getters.
 */
public class Main extends JavaPlugin {

	/**
	 * Prefix put in front of every player-facing message.
	 */
	public static String pr;
	
	/**
	 * The Instance of the Main Class
	 */
	private static Main instance;
	private static ConfigUtils configUtils;
	
	/**
	 * Everything that executes on the Plugin Enabling Process
	 */
	public void onEnable(){
		
		// Set first so that code reached from setupConfig, listeners or commands can already use
		// getInstance().
		instance = this;
		
		// Writes the default config.yml to the data folder when it has none yet.
		this.saveDefaultConfig();
		
		// Created before setupConfig and before the listeners and commands are registered, because
		// they all read their values through getConfigUtils().
		configUtils = new ConfigUtils();
		
		this.getConfigUtils().setupConfig();
		
		// Registration comes after the config is loaded, so handlers never see unset config
		// fields.
		this.registerListeners();
		this.registerCommands();
		
		Bukkit.getConsoleSender().sendMessage("§6>> §eEnchantingUtils §6| §7The Plugin was §aenabled§7.");
		
	
	}
	
	/**
	 * Everything that executes on the Plugin Disabling Process
	 */
	public void onDisable(){
		
		// Cooldowns are kept only in memory, so clearing here means a disable or reload resets
		// every XPKit cooldown.
		EnchantingUtils.getApi().inCooldown.clear();
		
		// After disable both getters return null, so nothing should call them once the plugin is
		// off.
		configUtils = null;
		instance = null;
		
		Bukkit.getConsoleSender().sendMessage("§6>> §eEnchantingUtils §6| §7The Plugin was §cdisabled§7.");
	}
	
	/**
	 * Registers every Listener of the Plugin
	 */
	private void registerListeners(){
		PluginManager pm = Bukkit.getPluginManager();
		
		pm.registerEvents(new EnchantItem(), this);
		pm.registerEvents(new Interact(), this);
		pm.registerEvents(new InventoryClick(), this);
		pm.registerEvents(new InventoryClose(), this);
		pm.registerEvents(new InventoryOpen(), this);
	}
	
	/**
	 * Registers every Command of the Plugin
	 */
	private void registerCommands(){
		// Each name must be declared in plugin.yml, otherwise getPluginCommand returns null and
		// this call throws.
		Bukkit.getPluginCommand("enchantingutils").setExecutor(new EnchantingUtilsCommand());
		Bukkit.getPluginCommand("mobileenchantingtable").setExecutor(new MobileEnchantingTableCommand());
		Bukkit.getPluginCommand("xpkit").setExecutor(new XPKitCommand());
		Bukkit.getPluginCommand("xptobottleoenchanting").setExecutor(new XPToBottleOEnchantingCommand());
		
	}
	
	/**
	 * Returns the utils to access every data of the config.yml
	 * @return Instance of the ConfigUtil Class
	 */
	public static ConfigUtils getConfigUtils(){
		return configUtils;
	}
	
	/**
	 * Gets the Main Instance of the Application
	 * @return Instance of the Main Class
	 */
	public static Main getInstance(){
		return instance;
	}
	
}
