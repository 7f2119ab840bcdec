/* Stand-in for the Bukkit API, not the real one. */
package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * This stub lacks Bukkit's ItemStack equals, so stacks compare by identity.
 */
public class ItemStack {

	private final Material type;
	private int amount;
	private final short durability;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short durability) {
		this.type = type;
		this.amount = amount;
		this.durability = durability;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public short getDurability() {
		return durability;
	}

	@Override
	public String toString() {
		return type + (durability == 0 ? "" : ":" + durability) + " x" + amount;
	}
}
