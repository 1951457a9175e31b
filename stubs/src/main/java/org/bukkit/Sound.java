// Stand-in of the Minecraft 1.8.8 server: the sounds that the shipped config.yml uses.
package org.bukkit;

public enum Sound {
	LEVEL_UP, NOTE_PLING, ORB_PICKUP, FIREWORK_LAUNCH, ENDERDRAGON_GROWL, WITHER_SPAWN
}
