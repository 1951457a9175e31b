/*
 * Reacts to players joining. One handler broadcasts the configured join message lines to everyone
 * online. Six more handlers each compare one rank section of the configuration, Rank.R1 through
 * Rank.R6, with the joining player's permissions. For a matching rank, the handler parses a sound
 * setting and plays it to the joiner, then, depending on text flags, sends a burst of
 * happy-villager particles and a title. Every handler reads the configuration afresh on each
 * event, and the handlers are independent, so a player holding several rank permissions gets the
 * effects of each rank that matches.
 */
package net.velnonex.events;

import java.util.List;

import net.minecraft.server.v1_8_R3.EnumParticle;
import net.minecraft.server.v1_8_R3.PacketPlayOutWorldParticles;
import net.velnonex.joinsoundrank.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinServer implements Listener {
/**
 * Plugin whose configuration supplies every path read below; set once by the constructor.
 */
private main plugin;
	
	public JoinServer(main plugin) {
		this.plugin=plugin;
	}
	

	@EventHandler
	public void JoinServerPlayers(PlayerJoinEvent event) {
		      // Sends the whole message list once per online recipient, so with 10 players online
		      // and a three-line Config.Message, 30 chat lines go out in total.
		      for (Player p : Bukkit.getOnlinePlayers())
		      {
		    	  FileConfiguration config = this.plugin.getConfig();
		          String jp = "Config.Join_Message";
		          Player jugador = event.getPlayer();
		          // The toggle is compared as text, so only the exact value true, case-sensitive,
		          // enables the broadcast.
		          if(config.getString(jp).equals("true")) {
		        	 List<String> message = config.getStringList("Config.Message");
		        	 
		        	 for(int i = 0 ;i<message.size();i++) {	 
		        		 String text = message.get(i);
		        	 
		        			 // Color codes written with & are translated, and %player% is replaced
		        			 // by the joining player's name, not the recipient's. An empty list
		        			 // sends nothing.
		        			 p.sendMessage(ChatColor.translateAlternateColorCodes('&',text.replaceAll("%player%", jugador.getName())));
		        		  
		        	 }
		        	 
		          }
		    }
	}
	/**
	 * Applies rank section Rank.R1. Each method's number is one lower than its section's number,
	 * and the same holds for the other five handlers.
	 */
	@EventHandler
	public void Rank0(PlayerJoinEvent event) {
		Player jugador = event.getPlayer();
		 FileConfiguration config = this.plugin.getConfig();
		 String perm = config.getString("Rank.R1.Permission");
		 // Only a joiner holding the permission named in Rank.R1.Permission gets any effect;
		 // anyone else leaves the handler at once.
		 if(jugador.hasPermission(perm)) {
			 final String soundValue = config.getString("Rank.R1.Sound");
		     // The sound setting has the form NAME:volume:pitch. For NAME:2:1.5, the split yields
		     // the sound name NAME, volume 2 and pitch 1.5.
		     final String[] soundParts = soundValue.split(":");
	         try {
	        	 // Volume must be a whole number, while pitch may have a fraction. A non-numeric
	        	 // volume or pitch throws NumberFormatException, which is a subtype of
	        	 // IllegalArgumentException. Fewer than three segments throws
	        	 // ArrayIndexOutOfBoundsException. Both are caught below.
	        	 int vol = Integer.valueOf(soundParts[1]);
	             float pitch = Float.valueOf(soundParts[2]);
	             // An unknown constant name makes Sound.valueOf throw IllegalArgumentException.
	             // All three parts are parsed before anything is sent, so a malformed setting
	             // skips the sound, particles and title together.
	             final Sound sound = Sound.valueOf(soundParts[0]);
	             String tittle = "Rank.R1.Tittle";
	             String subtittle = "Rank.R1.SubTittle";
	             jugador.playSound(jugador.getLocation(), sound, vol, pitch);
	             String part = "Rank.R1.Particle";
	             if(config.getString(part).equals("true")) {
	 				// The packet goes straight to this player's own connection, so only the joiner
	 				// sees it: 350 happy-villager particles at the player's position, offsets of 2
	 				// on each axis, speed 50, long-distance flag set. The cast requires the server
	 				// to run the matching CraftBukkit implementation.
	 				PacketPlayOutWorldParticles particle = new PacketPlayOutWorldParticles(EnumParticle.VILLAGER_HAPPY, true, (float) jugador.getLocation().getX(), (float) jugador.getLocation().getY(), (float) jugador.getLocation().getZ(), 2F, 2F, 2F, 50F, 350, new int[0]);
	 				((CraftPlayer)jugador).getHandle().playerConnection.sendPacket(particle);
	 			}
	             String path1 = "Rank.R1.Join_Tittle";
	             // Like the particle flag, the title toggle counts only when it reads exactly
	             // true.
	             if(config.getString(path1).equals("true")) {
					// Title and subtitle come from Rank.R1.Tittle and Rank.R1.SubTittle. Color
					// codes are translated first, and then %player% becomes the joiner's name.
					jugador.sendTitle(ChatColor.translateAlternateColorCodes('&', config.getString(tittle)).replaceAll("%player%",jugador.getName()), ChatColor.translateAlternateColorCodes('&',config.getString(subtittle)).replaceAll("%player%",jugador.getName())); 
					
	            	
				} 
	         }  catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
	        	 // Whichever segment failed, the console line names the first segment of the
	        	 // setting.
	        	 Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[&eJoinSoundRank&6] &cERROR: "+soundParts[0]+"&c sound is invalid."));
	         	// This return leaves only this handler; the join message and the other rank
	         	// handlers still run for the same event.
	         	return;
	         }
			
		 }
	}
	/**
	 * Same sequence as Rank0, driven entirely by the Rank.R2 section.
	 */
	@EventHandler
	public void Rank1(PlayerJoinEvent event) {
		Player jugador = event.getPlayer();
		 FileConfiguration config = this.plugin.getConfig();
		 String perm = config.getString("Rank.R2.Permission");
		 // A player who also holds R1's permission hears both sounds, since each handler tests
		 // only its own permission.
		 if(jugador.hasPermission(perm)) {
			 final String soundValue = config.getString("Rank.R2.Sound");
		     final String[] soundParts = soundValue.split(":");
	         try {
	        	 // The same NAME:volume:pitch parsing applies, so a setting such as NAME:1 with no
	        	 // pitch segment ends in the catch block.
	        	 int vol = Integer.valueOf(soundParts[1]);
	             float pitch = Float.valueOf(soundParts[2]);
	             final Sound sound = Sound.valueOf(soundParts[0]);
	             String tittle = "Rank.R2.Tittle";
	             String subtittle = "Rank.R2.SubTittle";
	             jugador.playSound(jugador.getLocation(), sound, vol, pitch);
	             String part = "Rank.R2.Particle";
	             // With Particle set to anything other than true, the particles are skipped but
	             // the title check below still runs.
	             if(config.getString(part).equals("true")) {
	 				PacketPlayOutWorldParticles particle = new PacketPlayOutWorldParticles(EnumParticle.VILLAGER_HAPPY, true, (float) jugador.getLocation().getX(), (float) jugador.getLocation().getY(), (float) jugador.getLocation().getZ(), 2F, 2F, 2F, 50F, 350, new int[0]);
	 				((CraftPlayer)jugador).getHandle().playerConnection.sendPacket(particle);
	 			}
	             String path1 = "Rank.R2.Join_Tittle";
	             if(config.getString(path1).equals("true")) {
					jugador.sendTitle(ChatColor.translateAlternateColorCodes('&', config.getString(tittle)).replaceAll("%player%",jugador.getName()), ChatColor.translateAlternateColorCodes('&',config.getString(subtittle)).replaceAll("%player%",jugador.getName())); 
					
	            	
				} 
	         }  catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
	        	 Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[&eJoinSoundRank&6] &cERROR: "+soundParts[0]+"&c sound is invalid."));
	         	return;
	         }
			
		 }
	}
	/**
	 * Same sequence as Rank0, driven by the Rank.R3 section.
	 */
	@EventHandler
	public void Rank2(PlayerJoinEvent event) {
		Player jugador = event.getPlayer();
		 FileConfiguration config = this.plugin.getConfig();
		 String perm = config.getString("Rank.R3.Permission");
		 if(jugador.hasPermission(perm)) {
			 final String soundValue = config.getString("Rank.R3.Sound");
		     // The split uses every colon, so segments after the third are ignored; NAME:1:2:extra
		     // still plays NAME at volume 1 and pitch 2.
		     final String[] soundParts = soundValue.split(":");
	         try {
	        	 int vol = Integer.valueOf(soundParts[1]);
	             float pitch = Float.valueOf(soundParts[2]);
	             final Sound sound = Sound.valueOf(soundParts[0]);
	             String tittle = "Rank.R3.Tittle";
	             String subtittle = "Rank.R3.SubTittle";
	             // The sound plays at the player's current location, so only the joiner hears it
	             // as a positioned sound.
	             jugador.playSound(jugador.getLocation(), sound, vol, pitch);
	             String part = "Rank.R3.Particle";
	             if(config.getString(part).equals("true")) {
	 				PacketPlayOutWorldParticles particle = new PacketPlayOutWorldParticles(EnumParticle.VILLAGER_HAPPY, true, (float) jugador.getLocation().getX(), (float) jugador.getLocation().getY(), (float) jugador.getLocation().getZ(), 2F, 2F, 2F, 50F, 350, new int[0]);
	 				((CraftPlayer)jugador).getHandle().playerConnection.sendPacket(particle);
	 			}
	             String path1 = "Rank.R3.Join_Tittle";
	             if(config.getString(path1).equals("true")) {
					jugador.sendTitle(ChatColor.translateAlternateColorCodes('&', config.getString(tittle)).replaceAll("%player%",jugador.getName()), ChatColor.translateAlternateColorCodes('&',config.getString(subtittle)).replaceAll("%player%",jugador.getName())); 
					
	            	
				} 
	         }  catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
	        	 // The message goes to the server console, not to the player, so the joiner sees
	        	 // no sign that the rank's effects were skipped.
	        	 Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[&eJoinSoundRank&6] &cERROR: "+soundParts[0]+"&c sound is invalid."));
	         	return;
	         }
			
		 }
	}
	/**
	 * Same sequence as Rank0, driven by the Rank.R4 section.
	 */
	@EventHandler
	public void Rank3(PlayerJoinEvent event) {
		Player jugador = event.getPlayer();
		 FileConfiguration config = this.plugin.getConfig();
		 String perm = config.getString("Rank.R4.Permission");
		 if(jugador.hasPermission(perm)) {
			 // Each rank keeps its own sound setting, so ranks can differ in sound, volume and
			 // pitch while sharing the same particle effect.
			 final String soundValue = config.getString("Rank.R4.Sound");
		     final String[] soundParts = soundValue.split(":");
	         try {
	        	 int vol = Integer.valueOf(soundParts[1]);
	             float pitch = Float.valueOf(soundParts[2]);
	             final Sound sound = Sound.valueOf(soundParts[0]);
	             String tittle = "Rank.R4.Tittle";
	             String subtittle = "Rank.R4.SubTittle";
	             jugador.playSound(jugador.getLocation(), sound, vol, pitch);
	             String part = "Rank.R4.Particle";
	             if(config.getString(part).equals("true")) {
	 				// Particle type, count, spread and speed are fixed here rather than read from
	 				// the configuration; only the on/off flag differs per rank.
	 				PacketPlayOutWorldParticles particle = new PacketPlayOutWorldParticles(EnumParticle.VILLAGER_HAPPY, true, (float) jugador.getLocation().getX(), (float) jugador.getLocation().getY(), (float) jugador.getLocation().getZ(), 2F, 2F, 2F, 50F, 350, new int[0]);
	 				((CraftPlayer)jugador).getHandle().playerConnection.sendPacket(particle);
	 			}
	             String path1 = "Rank.R4.Join_Tittle";
	             if(config.getString(path1).equals("true")) {
					// The subtitle goes through the same color and %player% substitution as the
					// title.
					jugador.sendTitle(ChatColor.translateAlternateColorCodes('&', config.getString(tittle)).replaceAll("%player%",jugador.getName()), ChatColor.translateAlternateColorCodes('&',config.getString(subtittle)).replaceAll("%player%",jugador.getName())); 
					
	            	
				} 
	         }  catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
	        	 Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[&eJoinSoundRank&6] &cERROR: "+soundParts[0]+"&c sound is invalid."));
	         	return;
	         }
			
		 }
	}
	/**
	 * Same sequence as Rank0, driven by the Rank.R5 section.
	 */
	@EventHandler
	public void Rank4(PlayerJoinEvent event) {
		Player jugador = event.getPlayer();
		 FileConfiguration config = this.plugin.getConfig();
		 String perm = config.getString("Rank.R5.Permission");
		 if(jugador.hasPermission(perm)) {
			 final String soundValue = config.getString("Rank.R5.Sound");
		     final String[] soundParts = soundValue.split(":");
	         try {
	        	 int vol = Integer.valueOf(soundParts[1]);
	             float pitch = Float.valueOf(soundParts[2]);
	             final Sound sound = Sound.valueOf(soundParts[0]);
	             String tittle = "Rank.R5.Tittle";
	             String subtittle = "Rank.R5.SubTittle";
	             // The parsed int volume is widened to float for playSound, so a volume of 3 plays
	             // as 3.0.
	             jugador.playSound(jugador.getLocation(), sound, vol, pitch);
	             String part = "Rank.R5.Particle";
	             if(config.getString(part).equals("true")) {
	 				PacketPlayOutWorldParticles particle = new PacketPlayOutWorldParticles(EnumParticle.VILLAGER_HAPPY, true, (float) jugador.getLocation().getX(), (float) jugador.getLocation().getY(), (float) jugador.getLocation().getZ(), 2F, 2F, 2F, 50F, 350, new int[0]);
	 				((CraftPlayer)jugador).getHandle().playerConnection.sendPacket(particle);
	 			}
	             String path1 = "Rank.R5.Join_Tittle";
	             // The title shows only for a joiner who both holds the permission and has a sound
	             // setting that parses, because the check sits inside the try block.
	             if(config.getString(path1).equals("true")) {
					jugador.sendTitle(ChatColor.translateAlternateColorCodes('&', config.getString(tittle)).replaceAll("%player%",jugador.getName()), ChatColor.translateAlternateColorCodes('&',config.getString(subtittle)).replaceAll("%player%",jugador.getName())); 
					
	            	
				} 
	         }  catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
	        	 Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[&eJoinSoundRank&6] &cERROR: "+soundParts[0]+"&c sound is invalid."));
	         	return;
	         }
			
		 }
	}
	/**
	 * Same sequence as Rank0, driven by the Rank.R6 section, the last of the six rank handlers.
	 */
	@EventHandler
	public void Rank5(PlayerJoinEvent event) {
		Player jugador = event.getPlayer();
		 FileConfiguration config = this.plugin.getConfig();
		 String perm = config.getString("Rank.R6.Permission");
		 // Permission is read fresh on every join, so a changed Rank.R6.Permission applies after a
		 // reload without restarting.
		 if(jugador.hasPermission(perm)) {
			 final String soundValue = config.getString("Rank.R6.Sound");
		     final String[] soundParts = soundValue.split(":");
	         try {
	        	 int vol = Integer.valueOf(soundParts[1]);
	             float pitch = Float.valueOf(soundParts[2]);
	             final Sound sound = Sound.valueOf(soundParts[0]);
	             String tittle = "Rank.R6.Tittle";
	             String subtittle = "Rank.R6.SubTittle";
	             jugador.playSound(jugador.getLocation(), sound, vol, pitch);
	             String part = "Rank.R6.Particle";
	             if(config.getString(part).equals("true")) {
	 				PacketPlayOutWorldParticles particle = new PacketPlayOutWorldParticles(EnumParticle.VILLAGER_HAPPY, true, (float) jugador.getLocation().getX(), (float) jugador.getLocation().getY(), (float) jugador.getLocation().getZ(), 2F, 2F, 2F, 50F, 350, new int[0]);
	 				((CraftPlayer)jugador).getHandle().playerConnection.sendPacket(particle);
	 			}
	             String path1 = "Rank.R6.Join_Tittle";
	             if(config.getString(path1).equals("true")) {
					// Title and subtitle text come from Rank.R6.Tittle and Rank.R6.SubTittle, with
					// %player% filled in after color translation.
					jugador.sendTitle(ChatColor.translateAlternateColorCodes('&', config.getString(tittle)).replaceAll("%player%",jugador.getName()), ChatColor.translateAlternateColorCodes('&',config.getString(subtittle)).replaceAll("%player%",jugador.getName())); 
					
	            	
				} 
	         }  catch (IllegalArgumentException | ArrayIndexOutOfBoundsException e) {
	        	 // As in the other rank handlers, a bad sound setting stops only this rank's
	        	 // effects.
	        	 Bukkit.getConsoleSender().sendMessage(ChatColor.translateAlternateColorCodes('&', "&6[&eJoinSoundRank&6] &cERROR: "+soundParts[0]+"&c sound is invalid."));
	         	return;
	         }
			
		 }
	}
	
	
}
