/*
 * Drives the plug-in end to end through a Server that prints every effect as text into an
 * in-memory buffer, then compares that text. Each test gets a new Server with an operator Alex and
 * a plain player Sam, sends lines in the Server's action syntax, and checks the printed windows,
 * messages and click verdicts. A click slot counts into the open window first, and slots past its
 * size fall into the player's own 36-slot inventory. Several tests rely on state carried between
 * calls, such as a pending rename or the sword being edited, so the order of run calls matters.
 */
package me.galvilia.swordeditor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Loads the plug-in as the stand-in server does and acts as players through its command, click and chat paths. */
class MainTest {
    /**
     * Collects everything the Server prints; run clears it first, so each call returns only the
     * text its own lines produced.
     */
    private final ByteArrayOutputStream output = new ByteArrayOutputStream();
    /**
     * Autoflush with UTF-8 keeps the § colour codes intact when run turns the bytes back into a
     * string.
     */
    private final Server server = new Server(new PrintStream(output, true, StandardCharsets.UTF_8));

    @BeforeEach
    void start() throws Exception {
        // Reads plugin.yml from the test class path. The Enabled line that load prints is thrown
        // away by the reset in the next run.
        server.load(getClass().getClassLoader());
        // Alex joins as operator and passes permission checks. Sam does not, and the permission
        // test relies on that.
        run("join Alex op", "join Sam");
    }

    /**
     * Passes each line to handle in order and returns their combined output, so a setup made of
     * several steps yields one string.
     */
    private String run(String... lines) {
        output.reset();
        for (String line : lines) {
            server.handle(line);
        }
        return output.toString(StandardCharsets.UTF_8);
    }

    @Test
    void openEditorRefusesConsoleAndPlayersWithoutPermissionAndOpensTheEditor() {
        // Each refusal is a single message line and opens no window.
        assertEquals("console: §cYou can't use that on console!\n", run("console /openeditor"));
        assertEquals("Sam: §cSam§c, You don't have permisson to do that\n", run("Sam /openeditor"));
        String editor = run("Alex /openeditor");
        assertEquals("""
                Alex opens §aSword Editor (45 slots)
                Alex   4: GREEN_CONCRETE x1 §aClaim sword
                Alex   10: DIAMOND_SWORD x1 §aChange Sword Type
                Alex   22: IRON_SWORD x1 §aMy Sword
                Alex   28: ENCHANTED_BOOK x1 §aAdd Enchants
                Alex   40: OAK_SIGN x1 §aChange the name of the sword
                Alex   44: BEDROCK x1 §aSwordEditor 1.0 lore=[, §6Made By DevExample]
                """, editor);
        // Reopening prints the identical window, so opening alone changes nothing in the editor.
        assertEquals(editor, run("Alex /openeditor"));
        // Slots 22 and 44 hold editor items, so those clicks are cancelled. Slot 0 is empty and
        // its click is allowed.
        assertEquals("Alex click cancelled\n", run("Alex click 22"));
        assertEquals("Alex click cancelled\n", run("Alex click 44"));
        assertEquals("Alex click allowed\n", run("Alex click 0"));
    }

    @Test
    void renamesTheSwordThroughChatOrCancels() {
        run("Alex /openeditor");
        // The sign at 40 closes the editor and makes Alex's next chat line a rename.
        assertEquals("""
                Alex closes §aSword Editor
                Alex: §aType the name of your sword in the chat! type -Cancel to cancel
                Alex click cancelled
                """, run("Alex click 40"));
        // Sam's chat is unaffected by Alex's pending rename and reaches both players.
        assertEquals("Alex: <Sam> hello\nSam: <Sam> hello\n", run("Sam chat hello"));
        // The name line is kept out of the broadcast (no <Alex> line), and the editor reopens
        // showing the new name.
        String renamed = run("Alex chat Excalibur");
        assertTrue(renamed.startsWith("Alex: §aSword name changed to Excalibur\nAlex opens §aSword Editor"));
        assertTrue(renamed.contains("Alex   22: IRON_SWORD x1 §aExcalibur\n"));
        assertFalse(renamed.contains("<Alex>"));
        assertTrue(run("Alex /openeditor").contains("Alex   22: IRON_SWORD x1 §aExcalibur\n"));

        run("Alex click 40");
        // -Cancel ends the rename and keeps the old name. Afterwards Alex's chat broadcasts
        // normally again.
        String cancelled = run("Alex chat -Cancel");
        assertTrue(cancelled.startsWith("Alex: §cName Changing canceled\nAlex opens §aSword Editor"));
        assertTrue(cancelled.contains("Alex   22: IRON_SWORD x1 §aExcalibur\n"));
        assertEquals("Alex: <Alex> hello\nSam: <Alex> hello\n", run("Alex chat hello"));
    }

    @Test
    void changesTheSwordTypeKeepingNameAndEnchantments() {
        // Adds DAMAGE_ALL 3 through picker slot 4 before switching type, to show that enchantments
        // survive the switch.
        run("Alex /openeditor", "Alex click 28", "Alex click 4");
        String selector = run("Alex click 10");
        assertTrue(selector.contains("Alex opens §aSword Type Selector (54 slots)\n"));
        assertTrue(selector.contains("Alex   24: DIAMOND_SWORD x1 §aChoose Diamond sword\n"));
        String chosen = run("Alex click 24");
        assertTrue(chosen.contains("Alex   22: DIAMOND_SWORD x1 §aMy Sword {DAMAGE_ALL=3}\n"));
        assertTrue(chosen.endsWith("Alex click cancelled\n"));
        // After the choice the editor is open, so slot 10 reopens the selector, and slot 40 in the
        // selector returns to the editor.
        assertTrue(run("Alex click 10").endsWith("Alex click cancelled\n"));
        assertTrue(run("Alex click 40").contains("Alex opens §aSword Editor (45 slots)\n"));
    }

    @Test
    void addsAndRemovesEnchantmentsByLevel() {
        run("Alex /openeditor");
        String picker = run("Alex click 28");
        assertTrue(picker.startsWith("Alex opens §aEnchant Picker (45 slots)\n"));
        assertTrue(picker.endsWith("Alex click cancelled\n"));
        assertTrue(run("Alex click 4").contains("Alex   22: IRON_SWORD x1 §aMy Sword {DAMAGE_ALL=3}\n"));
        run("Alex click 28");
        // The second enchantment is listed after the first, in the order it was added.
        assertTrue(run("Alex click 12").contains("Alex   22: IRON_SWORD x1 §aMy Sword {DAMAGE_ALL=3, KNOCKBACK=2}\n"));
        run("Alex click 28");
        String removed = run("Alex click 1");
        assertTrue(removed.contains("Alex   22: IRON_SWORD x1 §aMy Sword {KNOCKBACK=2}\n"));
        assertTrue(removed.endsWith("Alex click cancelled\n"));
        run("Alex click 28");
        // An empty picker slot changes nothing, but the click is still cancelled.
        assertEquals("Alex click cancelled\n", run("Alex click 0"));
        String back = run("Alex click 44");
        assertTrue(back.contains("Alex opens §aSword Editor (45 slots)\n"));
        assertTrue(back.endsWith("Alex click cancelled\n"));
    }

    @Test
    void claimGivesTheEditedSwordAndStartsAnew() {
        // Builds a diamond sword named Excalibur with KNOCKBACK 2, then claims it.
        run("Alex /openeditor", "Alex click 40", "Alex chat Excalibur", "Alex click 10", "Alex click 24",
                "Alex click 28", "Alex click 12");
        assertEquals("""
                Alex closes §aSword Editor
                Alex hears ENTITY_PLAYER_LEVELUP (volume 1.0, pitch 1.0)
                Alex click cancelled
                """, run("Alex click 4"));
        // The claimed sword goes to the first free slot, 0, with its type, name and enchantment.
        assertEquals("Alex has inventory (36 slots)\nAlex   0: DIAMOND_SWORD x1 §aExcalibur {KNOCKBACK=2}\n",
                run("Alex inv"));
        // After a claim the editor starts again from the default iron sword with no enchantments.
        assertTrue(run("Alex /openeditor").contains("Alex   22: IRON_SWORD x1 §aMy Sword\n"));
        // A new player who claims at once gets the default sword, so Alex's edits do not carry
        // over to others.
        run("join Kim op", "Kim /openeditor");
        assertTrue(run("Kim click 4").startsWith("Kim closes §aSword Editor\n"));
        assertEquals("Kim has inventory (36 slots)\nKim   0: IRON_SWORD x1 §aMy Sword\n", run("Kim inv"));
    }

    @Test
    void clicksInThePlayersOwnInventoryAreLeftAlone() {
        run("Alex /openeditor", "Alex click 4", "Alex /openeditor");
        // 45 is past the 45-slot editor, so the click maps to slot 0 of Alex's inventory, which
        // holds the claimed sword, and it is allowed.
        assertEquals("Alex click allowed\n", run("Alex click 45"));
    }
}
