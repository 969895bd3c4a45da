// Stand-in for the Bukkit API, written from what SwordEditor calls; not the real API.
package org.bukkit.enchantments;

public enum Enchantment {
    DAMAGE_ALL, KNOCKBACK, FIRE_ASPECT, DAMAGE_UNDEAD, DAMAGE_ARTHROPODS
}
