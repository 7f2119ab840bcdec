/*
 * Holds the plug-in's settings and coloured chat messages as public fields that the listeners read
 * directly through Main.getConfigUtils(). setupConfig fills them from the current config, so until
 * it runs they keep Java defaults, apart from bottlesLevels at 1; calling it again reloads every
 * field it sets.
 */
package xyz.garnobex.enchantingutils.utils;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;

import xyz.garnobex.enchantingutils.Main;

public class ConfigUtils {

	/**
	 * The plug-in's current config, taken anew by each setupConfig.
	 */
	FileConfiguration cfg;
	
	public boolean lapisEnabled;
	public int lapisAmount;
	public boolean lapisRefill;
	
	public boolean bottlesEnabled;
	/**
	 * setupConfig never sets this, so the 1 here is the level cost Interact charges per bottle
	 * unless other code changes it.
	 */
	public int bottlesLevels = 1;
	public boolean bottlesNeedGlas;
	
	public boolean mobileEnabled;
	
	public boolean xpkitEnabled;
	public int xpkitLevel;
	/**
	 * Set only when XPKit.Type is spelled exactly as a TimeType name.
	 */
	public TimeType xpkitType;
	
	public String bottlesSuccess;
	public String openMobileEnchant;
	public String mobileEnchantNotOnline;
	public String openMobileEnchantSummoner;
	public String xpkitSuccess;
	public String xpkitCooldown;
	public String noPermission;
	
	public void setupConfig() {
		cfg = Main.getInstance().getConfig();
		// Every message goes through translateAlternateColorCodes, so '&' colour codes written in
		// the config become chat colours.
		Main.pr = ChatColor.translateAlternateColorCodes('&', cfg.getString("Messages.Prefix"));
		lapisEnabled = cfg.getBoolean("InstaLapis.Enabled");
		lapisAmount = cfg.getInt("InstaLapis.Amount");
		lapisRefill = cfg.getBoolean("InstaLapis.Refill");
		bottlesEnabled = cfg.getBoolean("XPBottles.Enabled");
		bottlesNeedGlas = cfg.getBoolean("XPBottles.NeedGlassBottles");
		mobileEnabled = cfg.getBoolean("MobileTable.Enabled");
		xpkitEnabled = cfg.getBoolean("XPKit.Enabled");
		xpkitLevel = cfg.getInt("XPKit.Amount");
		// The four checks compare the same key with case-sensitive equals; a value matching none,
		// such as "weekly", leaves xpkitType as it was, null on the first run or the previous type
		// after a reload.
		if(cfg.getString("XPKit.Type").equals("HOURLY"))
			xpkitType = TimeType.HOURLY;
		if(cfg.getString("XPKit.Type").equals("DAILY"))
			xpkitType = TimeType.DAILY;
		if(cfg.getString("XPKit.Type").equals("MONTHLY"))
			xpkitType = TimeType.MONTHLY;
		if(cfg.getString("XPKit.Type").equals("LIFETIME"))
			xpkitType = TimeType.LIFETIME;
		bottlesSuccess = ChatColor.translateAlternateColorCodes('&', cfg.getString("Messages.Success"));
		openMobileEnchant = ChatColor.translateAlternateColorCodes('&', cfg.getString("Messages.Open"));
		mobileEnchantNotOnline = ChatColor.translateAlternateColorCodes('&', cfg.getString("Messages.NotOnline"));
		openMobileEnchantSummoner = ChatColor.translateAlternateColorCodes('&', cfg.getString("Messages.OpenOthers"));
		xpkitSuccess = ChatColor.translateAlternateColorCodes('&', cfg.getString("Messages.KitSuccess"));
		xpkitCooldown = ChatColor.translateAlternateColorCodes('&', cfg.getString("Messages.KitCooldown"));
		noPermission = ChatColor.translateAlternateColorCodes('&', cfg.getString("Messages.NoPermission"));
	}
}
