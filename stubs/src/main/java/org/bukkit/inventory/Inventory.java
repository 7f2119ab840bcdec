/* Stand-in for the Bukkit API, not the real one: numbered slots of item stacks. */
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public class Inventory {

	private final InventoryType type;
	private final ItemStack[] items;

	public Inventory(InventoryType type, int size) {
		this.type = type;
		this.items = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	/** Empties every slot that holds this material. */
	public void remove(Material material) {
		for(int i = 0; i < items.length; i++) {
			if(items[i] != null && items[i].getType() == material)
				items[i] = null;
		}
	}

	/**
	 * Fills stacks of the same item up to 64, then empty slots.
	 * @return what did not fit, by the index of the argument
	 */
	public HashMap<Integer, ItemStack> addItem(ItemStack... add) {
		HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
		for(int n = 0; n < add.length; n++) {
			ItemStack item = add[n];
			int amount = item.getAmount();
			for(int pass = 0; pass < 2; pass++) {
				for(int i = 0; i < items.length && amount > 0; i++) {
					if(pass == 1 && items[i] == null)
						items[i] = new ItemStack(item.getType(), 0, item.getDurability());
					ItemStack s = items[i];
					if(s != null && s.getType() == item.getType() && s.getDurability() == item.getDurability()) {
						// Every material stacks to 64 here; Bukkit uses each material's own
						// maximum.
						int put = Math.min(64 - s.getAmount(), amount);
						s.setAmount(s.getAmount() + put);
						amount -= put;
					}
				}
			}
			if(amount > 0)
				left.put(n, new ItemStack(item.getType(), amount, item.getDurability()));
		}
		return left;
	}

	@Override
	public String toString() {
		StringBuilder b = new StringBuilder(type.toString());
		for(int i = 0; i < items.length; i++) {
			if(items[i] != null)
				b.append(' ').append(i).append('=').append(items[i]);
		}
		return b.toString();
	}
}
