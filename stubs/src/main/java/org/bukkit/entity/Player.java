// Stand-in for the Bukkit API, written from what SwordEditor calls; not the real API.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player implements CommandSender {
    private final String name;
    private final boolean op;
    private final PrintStream out;
    private final Inventory inventory;
    private final Location location = new Location();
    private Inventory openInventory;

    public Player(String name, boolean op, PrintStream out) {
        this.name = name;
        this.op = op;
        this.out = out;
        this.inventory = new Inventory(36, "inventory");
    }

    public String getName() {
        return name;
    }

    /**
     * Ignores the name and answers with op status alone. Bukkit also weighs permissions set
     * through attachments and each permission's default.
     */
    public boolean hasPermission(String permission) {
        return op;
    }

    @Override
    public void sendMessage(String message) {
        out.println(name + ": " + message);
    }

    public Inventory getInventory() {
        return inventory;
    }

    public Inventory getOpenInventory() {
        return openInventory;
    }

    public void openInventory(Inventory inventory) {
        openInventory = inventory;
        show("opens", inventory);
    }

    /**
     * Fires no close event, unlike Bukkit.
     */
    public void closeInventory() {
        if (openInventory != null) {
            out.println(name + " closes " + openInventory.getTitle());
        }
        openInventory = null;
    }

    public Location getLocation() {
        return location;
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        out.println(name + " hears " + sound + " (volume " + volume + ", pitch " + pitch + ")");
    }

    public void show(String what, Inventory inventory) {
        out.println(name + " " + what + " " + inventory.getTitle() + " (" + inventory.getSize() + " slots)");
        for (int slot = 0; slot < inventory.getSize(); slot++) {
            if (inventory.getItem(slot) != null) {
                out.println(name + "   " + slot + ": " + inventory.getItem(slot));
            }
        }
    }
}
