// Stand-in of the Minecraft 1.8.8 server: a class whose @EventHandler methods receive events.
package org.bukkit.event;

public interface Listener {
}
