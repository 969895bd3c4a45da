// Stand-in for the Bukkit API, written from what SwordEditor calls; not the real API.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public final class Bukkit {
    private Bukkit() {
    }

    public static Inventory createInventory(Player holder, int size, String title) {
        return new Inventory(size, title);
    }
}
