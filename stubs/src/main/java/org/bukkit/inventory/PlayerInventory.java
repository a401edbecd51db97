// Bukkit stand-in: an inventory that stacks equal items.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

public class PlayerInventory {
	private final Map<String, ItemStack> contents = new LinkedHashMap<>();

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			ItemStack held = contents.putIfAbsent(item.kind(), item);
			if (held != null) {
				held.amount += item.amount;
			}
		}
	}

	public ItemStack[] getContents() {
		return contents.values().toArray(new ItemStack[0]);
	}

	public String toString() {
		return contents.values().toString();
	}
}
