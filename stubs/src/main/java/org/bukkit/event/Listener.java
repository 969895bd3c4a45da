// Stand-in for the Bukkit API, written from what SwordEditor calls; not the real API.
package org.bukkit.event;

public interface Listener {
}
