// Bukkit stand-in: an inventory that stacks equal items, full at 36 kinds.
package org.bukkit.inventory;

import java.util.*;

public class PlayerInventory {
	private final Map<String, ItemStack> contents = new LinkedHashMap<>();

	/**
	 * Stacks without a size limit and returns nothing, unlike Bukkit, which returns the leftovers.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			ItemStack held = contents.putIfAbsent(item.kind(), item);
			if (held != null) {
				held.amount += item.amount;
			}
		}
	}

	public int firstEmpty() {
		return contents.size() < 36 ? contents.size() : -1;
	}

	public ItemStack[] getContents() {
		return contents.values().toArray(new ItemStack[0]);
	}

	public String toString() {
		return contents.values().toString();
	}
}
