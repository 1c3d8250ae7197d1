package prisator.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import prisator.PluginHarness;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.block.BlockBreakEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class BlockRulesTest {

    static PluginHarness harness;

    @BeforeAll
    static void enable() {
        harness = new PluginHarness()
                .file("config.yml", "activeProfiles:\n  world: main\n")
                .file("profiles/main.yml", "rule:\n  block:\n    break: [diamondOre]\n")
                .file("complexItems/gem.yml", "material: DIAMOND\ndisplayName: '&bGem'\nlore: [shiny]\n")
                .file("itemMaps/gems.yml", "complexItem: gem\namount:\n  min: 2\n  max: 2\n"
                        + "messageSpec:\n  message: found\n  receiver: SPECIFIC_PLAYER\n")
                .file("blocks/break/diamondOre.yml", "material: DIAMOND_ORE\ndefaultDrop: false\nitemMaps: [gems]\n"
                        + "money:\n  min: 5\n  max: 5\nsound:\n  name: block.note\n  category: BLOCKS\n")
                .enable();
    }

    @Test
    void breakDropsItemMapsPaysAndPlaysSound() {
        Block block = harness.world.getBlockAt(1, 60, 1);
        block.setType(Material.DIAMOND_ORE);
        BlockBreakEvent event = harness.fire(new BlockBreakEvent(block, harness.player));

        assertFalse(event.isCancelled());
        assertFalse(event.isDropItems());
        assertEquals(1, harness.world.getDroppedItems().size());
        assertEquals(Material.DIAMOND, harness.world.getDroppedItems().get(0).getItemStack().getType());
        assertEquals(2, harness.world.getDroppedItems().get(0).getItemStack().getAmount());
        assertEquals("\u00a7bGem", harness.world.getDroppedItems().get(0).getItemStack().getItemMeta().getDisplayName());
        assertTrue(harness.player.getMessages().contains("found"));
        assertEquals(5.0, harness.economy.getBalance(harness.player));
        assertTrue(harness.world.getPlayedSounds().contains("block.note"));
    }
}
