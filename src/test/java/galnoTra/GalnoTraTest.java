/*
 * Tests a block-mining plugin loaded from target/classes into the stub Server. Each test breaks
 * blocks by sending a BlockBreakEvent through the plugin manager. It then checks the block's type,
 * the inventory text and the experience. The starting player records chat messages in a shared
 * list.
 */
package galnoTra;

import static org.bukkit.Material.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.*;

import org.bukkit.*;
import org.bukkit.block.Block;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class GalnoTraTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	private Server server;
	private final List<String> messages = new ArrayList<>();
	private Player player = new Player() {
		public void sendMessage(String message) {
			messages.add(message);
		}
	};

	@Before
	public void enable() throws Exception {
		// Runs before every test, so each test gets a new plugin whose data folder is the
		// temporary root plus the name from plugin.yml.
		server = new Server(folder.getRoot());
		server.load(new File("target/classes"));
	}

	/**
	 * Returns the type left after the event: AIR means the plugin took the block, and an unchanged
	 * type means it was left alone. Data 14 is why mined wool shows as WOOL:14.
	 */
	private Material mine(Material type) {
		Block block = new Block(type, (byte) 14);
		server.getPluginManager().callEvent(new BlockBreakEvent(block, player));
		return block.getType();
	}

	private void hold(int fortune) {
		ItemStack tool = new ItemStack(DIAMOND_PICKAXE, 1);
		tool.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, fortune);
		player.setItemInHand(tool);
	}

	@Test
	public void enablingWritesTheConfigThatTheOwnerEdits() throws Exception {
		File config = new File(folder.getRoot(), "GalnoTra/config.yml");
		assertEquals("[Worlds: world]", Files.readAllLines(config.toPath()).toString());
		// Rewriting the file and calling enable() again loads the plugin anew over the edited
		// list. The asserts expect the default world to be skipped and nether to be mined.
		Files.write(config.toPath(), "Worlds: [nether, my_world]\n".getBytes());
		enable();
		assertEquals(DIAMOND_ORE, mine(DIAMOND_ORE));
		player.setWorld(new World("nether"));
		assertEquals(AIR, mine(DIAMOND_ORE));
	}

	@Test
	public void miningPutsSmeltedOresAndOtherBlocksIntoTheInventory() {
		for (Material type : new Material[] {DIAMOND_ORE, IRON_ORE, GOLD_ORE, EMERALD_ORE, COAL_ORE, REDSTONE_ORE,
				GLOWING_REDSTONE_ORE, LAPIS_ORE, WOOL}) {
			assertEquals(AIR, mine(type));
		}
		// Redstone and glowing redstone ore end up in one REDSTONE x10 stack because the inventory
		// stacks equal kinds.
		assertEquals("[DIAMOND x1, IRON_INGOT x1, GOLD_INGOT x1, EMERALD x1, COAL x1, REDSTONE x10, "
				+ "INK_SACK:4 §fLapis lazuli x1, WOOL:14 x1]", player.getInventory().toString());
		int exp = player.getTotalExperience();
		assertTrue(exp >= 2 && exp <= 5);
		// The eight kinds above plus 28 pickaxes make 36 kinds, since damage 0 to 27 gives each
		// pickaxe its own kind. So firstEmpty gives -1 and the stone stays in place.
		for (short i = 0; i < 28; i++) {
			player.getInventory().addItem(new ItemStack(DIAMOND_PICKAXE, 1, i));
		}
		assertEquals(STONE, mine(STONE));
	}

	private void assertDrop(int fortune, Material ore, String drop, int least, int most, int leastExp, int mostExp) {
		// Each of the 200 rounds uses a fresh plain Player, so the first stack is the only drop
		// and experience starts at zero. All bounds are inclusive.
		for (int i = 0; i < 200; i++) {
			player = new Player();
			hold(fortune);
			assertEquals(AIR, mine(ore));
			ItemStack got = player.getInventory().getContents()[0];
			int exp = player.getTotalExperience();
			assertTrue(ore + " " + got + " " + exp, got.toString().startsWith(drop + " x") && got.getAmount() >= least
					&& got.getAmount() <= most && exp >= leastExp && exp <= mostExp);
		}
	}

	@Test
	public void fortuneGivesMoreByLevelBelow20AndFixedLargerAmountsFrom20() {
		assertDrop(3, DIAMOND_ORE, "DIAMOND", 1, 4, 3, 7);
		assertDrop(3, GLOWING_REDSTONE_ORE, "REDSTONE", 4, 8, 1, 5);
		assertDrop(3, COAL_ORE, "COAL", 1, 4, 0, 2);
		assertDrop(3, LAPIS_ORE, "INK_SACK:4 §fLapis lazuli", 4, 11, 2, 5);
		assertDrop(30, DIAMOND_ORE, "DIAMOND", 1, 20, 3, 7);
		assertDrop(30, GLOWING_REDSTONE_ORE, "REDSTONE", 4, 25, 1, 5);
		assertDrop(30, COAL_ORE, "COAL", 1, 31, 0, 2);
		assertDrop(30, LAPIS_ORE, "INK_SACK:4 §fLapis lazuli", 1, 25, 2, 5);
	}

	@Test
	public void leavesAloneCreativePlantsAndPlainBlocksUnderFortune() {
		for (Material plant : new Material[] {LEAVES, LEAVES_2, DEAD_BUSH, YELLOW_FLOWER, RED_ROSE}) {
			assertEquals(plant, mine(plant));
		}
		hold(3);
		assertEquals(STONE, mine(STONE));
		hold(30);
		assertEquals(STONE, mine(STONE));
		player.setGameMode(GameMode.CREATIVE);
		// In creative mode even ore stays, and nothing mined in this test reaches the inventory.
		assertEquals(DIAMOND_ORE, mine(DIAMOND_ORE));
		assertEquals("[]", player.getInventory().toString());
	}

	@Test
	public void commandsTellThePlayerTheirWorldAndTheConfiguredWorlds() {
		server.dispatchCommand(messages::add, "worldname");
		// This sender is not a Player and gets no reply at all.
		assertTrue(messages.isEmpty());
		player.setWorld(new World("nether"));
		server.dispatchCommand(player, "worldname");
		server.dispatchCommand(player, "worldlist");
		assertEquals(Arrays.asList("§c[§9GalnoTra§c] §anether", "§c[§9GalnoTra§c] §aworld"), messages);
	}
}
