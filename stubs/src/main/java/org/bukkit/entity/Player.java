/* Stand-in for the Bukkit API, not the real one: a player of the ConsoleServer. */
package org.bukkit.entity;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryOpenEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {

	private final Collection<String> permissions;
	/** Slot 0 is the hand. */
	private final Inventory inventory = new Inventory(InventoryType.PLAYER, 36);
	private Inventory openInventory;
	private int level;

	public Player(String name, Collection<String> permissions) {
		super(name);
		this.permissions = permissions;
	}

	@Override
	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(getName().getBytes(StandardCharsets.UTF_8));
	}

	public boolean isOnline() {
		return Bukkit.getPlayer(getName()) == this;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack hand = inventory.getItem(0);
		return hand == null ? new ItemStack(Material.AIR) : hand;
	}

	public Location getLocation() {
		return new Location();
	}

	/** Kept and printed like a message, as "sound NAME". */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		sendMessage("sound " + sound);
	}

	/** Opens a 2-slot enchanting inventory for this player and fires InventoryOpenEvent. */
	public void openEnchanting(Location location, boolean force) {
		// Location and force are ignored. Bukkit's openEnchanting opens nothing without a table at
		// the location unless force is true.
		closeInventory();
		openInventory = new Inventory(InventoryType.ENCHANTING, 2);
		Bukkit.getPluginManager().callEvent(new InventoryOpenEvent(openInventory));
	}

	/** The inventory this player has open, or null. */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	/** Fires InventoryCloseEvent; what is left in the closed inventory goes back to the player. */
	public void closeInventory() {
		if(openInventory != null) {
			Bukkit.getPluginManager().callEvent(new InventoryCloseEvent(openInventory));
			for(ItemStack item : openInventory.getContents()) {
				if(item != null)
					inventory.addItem(item);
			}
			openInventory = null;
		}
	}
}
