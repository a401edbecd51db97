// Stand-in for a Minecraft server: loads a plugin; one player acts from typed lines.
package org.bukkit;

import java.io.*;
import java.net.*;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final File pluginsFolder;

	public Server(File pluginsFolder) {
		this.pluginsFolder = pluginsFolder;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public void load(File jar) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		for (Object command : ((Map<?, ?>) description.get("commands")).keySet()) {
			commands.put(command.toString().toLowerCase(), plugin);
		}
		plugin.onEnable();
	}

	public void dispatchCommand(CommandSender sender, String line) {
		String[] words = line.split(" ");
		// Only the command names under commands in plugin.yml are matched; aliases listed there
		// are not, unlike Bukkit.
		JavaPlugin plugin = commands.get(words[0].toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command: " + words[0]);
			return;
		}
		// The boolean from onCommand is ignored here, whereas Bukkit sends the command's usage
		// message to the sender when it returns false.
		plugin.onCommand(sender, new Command(), words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		server.load(new File(args[0]));
		Player player = new Player();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String line = in.nextLine();
			String[] words = line.trim().split(" +");
			try {
				if (line.startsWith("/")) {
					server.dispatchCommand(player, line.substring(1));
				} else if (words[0].equals("world")) {
					player.setWorld(new World(words[1]));
				} else if (words[0].equals("mode")) {
					player.setGameMode(GameMode.valueOf(words[1]));
				} else if (words[0].equals("hold")) {
					ItemStack item = new ItemStack(Material.valueOf(words[1]), 1);
					if (words.length > 2) {
						item.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, Integer.parseInt(words[2]));
					}
					player.setItemInHand(item);
				} else if (words[0].equals("break")) {
					Block block = new Block(Material.valueOf(words[1]), words.length > 2 ? Byte.parseByte(words[2]) : 0);
					server.getPluginManager().callEvent(new BlockBreakEvent(block, player));
					System.out.println(block.getType() + ", inventory " + player.getInventory()
							+ ", experience " + player.getTotalExperience());
				} else {
					throw new IllegalArgumentException(line);
				}
			} catch (RuntimeException e) {
				System.out.println("Cannot do that: " + e);
			}
		}
	}
}
