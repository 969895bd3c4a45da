// Stand-in for the Bukkit API, written from what SwordEditor calls; not the real API.
package org.bukkit.command;

public class Command {
}
