/*
 * Enables the plug-in on a server folder with no files and checks that it creates the folder tree
 * and an empty config.yml, logs zero counts with no world bindings, and logs no warning.
 */
package prisator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.DisplayName;
import org.junit.jupiter.api.Test;

/** Enabling on an empty server folder; the loaded start is in LoaderTest */
class StartTest {

    static PluginHarness harness;

    @BeforeAll
    static void enable() {
        harness = new PluginHarness().enable();
    }

    @Test
    @DisplayName("job 0 enable: empty folder")
    void emptyFolderGetsFolderTreeAndEmptyConfig() {
        // One folder for each kind of file the loaders read, including nested ones such as
        // recipe/merchant/modify.
        for (String folder : new String[] {"profiles", "complexItems", "itemMaps", "blocks/break", "entity/death",
                "player/fish", "weather/change", "mm/spawn", "recipe/furnace", "recipe/merchant/modify"}) {
            assertTrue(new File(harness.pluginFolder, folder).isDirectory(), folder);
        }
        File config = new File(harness.pluginFolder, "config.yml");
        assertTrue(config.isFile());
        assertEquals(0, config.length());
        // Nothing follows worlds: because no world is bound to a profile.
        assertTrue(harness.server.getLog().contains(
                "[INFO] [PrisaTor] Loaded 0 complex items, 0 item maps, 0 rules, 0 profiles; worlds: "));
        assertTrue(harness.server.getLog().stream().noneMatch(line -> line.startsWith("[WARNING]")));
    }
}
