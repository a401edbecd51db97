// Bukkit stand-in: a block.
package org.bukkit.block;

import org.bukkit.Material;

/**
 * A plain class here, unlike Bukkit, where Block is an interface.
 */
public class Block {
	private Material type;
	private final byte data;

	public Block(Material type, byte data) {
		this.type = type;
		this.data = data;
	}

	public Material getType() {
		return type;
	}

	public void setType(Material type) {
		this.type = type;
	}

	public byte getData() {
		return data;
	}
}
