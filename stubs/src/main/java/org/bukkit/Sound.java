// Stand-in for the Bukkit API, written from what SwordEditor calls; not the real API.
package org.bukkit;

public enum Sound {
    ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_PLAYER_LEVELUP
}
