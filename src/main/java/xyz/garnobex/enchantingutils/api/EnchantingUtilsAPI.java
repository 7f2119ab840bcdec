package xyz.garnobex.enchantingutils.api;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

import xyz.garnobex.enchantingutils.Main;
import xyz.garnobex.enchantingutils.utils.TimeType;

/**
 * The API of the EnchantingUtils Plugin
 */
public class EnchantingUtilsAPI {
	
	/**
	 * List of every player who is currently in Cooldown for the XPKit.
	 * Synchronized, as the cooldown tasks remove entries from another thread.
	 */
	public List<UUID> inCooldown = Collections.synchronizedList(new ArrayList<UUID>()); 
	
	/**
	 * Opens a Mobile Enchanting Table for the specified Player Instance.<br>
	 * Here you do not need any permission.
	 * @param p Instance of the Player Object to which the Gui should be opened
	 */
	@SuppressWarnings("deprecation")
	public void openEnchantInventory(Player p){
		// Null location with force set to true opens the table without a real block, so no
		// permission or bookshelf check applies.
		p.openEnchanting(null, true);
	}
	
	/**
	 * Transfers a specific amount of XP-Levels into Bottles O' Enchanting for a specific Player Instance
	 * @param p Instance of the Player Object which the amount of XP Levels should be transfered to Bottles O' Enchanting
	 * @param level The amount of which the XP should be transfered
	 * @throws IndexOutOfBoundsException If the Given Level is bigger than the given amount of Levels the User has.
	 */
	public void transerLevelToBottles(Player p, Integer level) throws IndexOutOfBoundsException {
		// Spending exactly all levels is allowed. For example, 5 levels converted into 5 bottles
		// leaves level 0.
		if(p.getLevel() >= level){
			p.setLevel(p.getLevel()-level);
			// One bottle per level. The levels of bottles that do not fit are given back.
			for(ItemStack left : p.getInventory().addItem(new ItemStack(Material.EXP_BOTTLE, level)).values())
				p.setLevel(p.getLevel()+left.getAmount());
		}else{
			throw new IndexOutOfBoundsException("The User has not enough XP Levels!");
		}
	}
	
	/**
	 * Giver for the XPKit. Checks if a User is in Cooldown and starts the Cooldown afterwards
	 * @param p Player that should receive the XPKit
	 * @throws Exception when the Player is currently on Cooldown.
	 */
	public void giveXPKit(Player p) throws Exception{
		// Cooldown is tracked per UUID, so it survives a name change but not a plugin disable.
		if(!inCooldown.contains(p.getUniqueId())){
			// Levels are granted before the cooldown entry is added, so each successful call gives
			// the kit exactly once.
			p.setLevel(p.getLevel()+Main.getConfigUtils().xpkitLevel);
			inCooldown.add(p.getUniqueId());
			
			// Delays are in server ticks at 20 per second. 72000 is 20 × 3600, one hour.
			if(Main.getConfigUtils().xpkitType == TimeType.HOURLY){
				Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getInstance(), new Runnable(){
					@Override
					public void run() {
						inCooldown.remove(p.getUniqueId());
					}
				}, 72000L);
			}
			
			// 1728000 is 20 × 86400, one day.
			if(Main.getConfigUtils().xpkitType == TimeType.DAILY){
				Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getInstance(), new Runnable(){
					@Override
					public void run() {
						inCooldown.remove(p.getUniqueId());
					}
				}, 1728000L);
			}
			
			
			// 52594860 ticks is 2629743 seconds, about 30.44 days.
			if(Main.getConfigUtils().xpkitType == TimeType.MONTHLY){
				Bukkit.getScheduler().scheduleAsyncDelayedTask(Main.getInstance(), new Runnable(){
					@Override
					public void run() {
						inCooldown.remove(p.getUniqueId());
					}
				}, 52594860L);
			}
		}else{
			// The command catches this Exception and shows it as the cooldown message.
			throw new Exception(p.getName() + " is currently in Cooldown!");
		}
	}
	
	/**
	 * A Method to give XPKits without checking or starting the Cooldown.
	 * @param p Player that should receive the XPKit
	 */
	public void giveXPKitWithoutCooldown(Player p){
		// No cooldown is checked or started, and repeated calls stack levels.
		p.setLevel(p.getLevel()+Main.getConfigUtils().xpkitLevel);
	}
	
	/**
	 * Reloads the Config through the API
	 * @throws Exception When an Error in the Config occurs
	 */
	public void reloadConfig() throws Exception{
		// Re-reads config.yml into the same ConfigUtils object, so callers holding it see the new
		// values.
		Main.getInstance().reloadConfig();
		Main.getConfigUtils().setupConfig();
	}
	
	
}
