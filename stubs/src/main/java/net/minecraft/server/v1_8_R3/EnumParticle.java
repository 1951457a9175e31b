// Stand-in of the Minecraft 1.8.8 server: the particle that the plug-in sends.
package net.minecraft.server.v1_8_R3;

public enum EnumParticle {
	VILLAGER_HAPPY
}
