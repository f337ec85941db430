/*
 * Bukkit plugin that, on enable, starts a Spiget update check whose callbacks do nothing, starts
 * MetricsLite, registers default values for three message keys in a YAML config and saves it.
 * onCommand compares the command name against gm, ts, discord, fly, heal and nick and runs the
 * branch whose name matches. Every branch first rejects non-player senders, then requires a
 * per-command permission; several branches read config strings and swap & for § so the stored
 * colour codes become Minecraft formatting.
 */
package com.talvobex.lessentials;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.inventivetalent.update.spiget.SpigetUpdate;
import org.inventivetalent.update.spiget.UpdateCallback;
import org.inventivetalent.update.spiget.comparator.VersionComparator;
import org.mcstats.MetricsLite;

public class Main extends JavaPlugin {
	
	private final static String newVer = null;
	public static String Version = "1.3";
	
	/**
	 * The path is resolved against the server's working directory, not the plugin data folder; the
	 * file is read when the plugin object is constructed, before onEnable runs.
	 */
	public File file = new File("plugins//UsefulCommands//config.yml");
	public YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public void onEnable(){
		getLogger().info("§6[§cUsefulCMDs§6] §r UsefulCMDs startet." );
        getLogger().info("§6[§cUsefulCMDs§6] §r Lade Daten...");
        final SpigetUpdate updater = new SpigetUpdate(this, 73117);
        updater.setVersionComparator(VersionComparator.EQUAL);
		updater.checkForUpdate(new UpdateCallback() {
			
			@Override
			public void updateAvailable(String newVersion, String downloadUrl, boolean hasDirectDownload) {
						
			}
			
			@Override
			public void upToDate() {
				
			}
		});
		
		getLogger().info("§6[§cUsefulCMDs§6] §r Lade Metrics...");
		try{
			new MetricsLite(this);
		} catch(final IOException e1) {
			e1.printStackTrace();
		}
		getLogger().info("§6[§cUsefulCMDs§6] §r Metrics wurden geladen.");
		
		getLogger().info("§6[§cUsefulCMDs§6] §r Lade config.yml");
		// This branch only logs; the defaults below are registered whether or not a prefix is
		// stored.
		if(this.cfg.getString("prefix") == null || this.cfg.getString("prefix").isEmpty()){
			getLogger().info("§6[§cUsefulCMDs§6] §r Erstelle config.yml...");
			
		}
		// Registered defaults are what getString falls back to when a key is absent, so prefix,
		// tsmessage and discordmsg read by the command handlers resolve to these strings instead
		// of null.
		this.cfg.addDefault("prefix", "&6[&cUsefulCMDs&6] &r");
		this.cfg.addDefault("tsmessage", "&6Unser Teamspeak: &cts.example.com");
		this.cfg.addDefault("discordmsg", "&6Unser Discord: &cdiscord.youdomain.whatever");
		getLogger().info("§6[§cUsefulCMDs§6] §r config.yml wurde erstellt.");
		
		try{
			getLogger().info("§6[§cUsefulCMDs§6] §r Speichere config.yml");
			cfg.save(file);
		} catch (IOException e){
			getLogger().info("&6[&cUsefulCMDs&6] &c Beim Speichern der cofig.yml ist ein Fehler aufgetreten:");
			e.printStackTrace();
		}
		
		getLogger().info("&6[&cUsefulCMDs&6] &r UsefulCMDs ist nun Betriebsbereit.");
	}
	
	public void onDisable(){
		
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){
		
	if(cmd.getName().equalsIgnoreCase("gm")){
		String prefix = this.cfg.getString("prefix");
		// Turns config colour codes into formatting codes, e.g. the default "&6[&cUsefulCMDs&6]
		// &r" becomes "§6[§cUsefulCMDs§6] §r".
		prefix = prefix.replace("&", "§");
		if(!(sender instanceof Player)){
		sender.sendMessage(ChatColor.RED + "Du musst ein Spieler sein!");
		}else{
		// Only exactly one argument is handled; any other count, or a missing useful.gm
		// permission, produces no reply.
		if(args.length == 1){
			final Player p = (Player) sender;
			if(p.hasPermission("useful.gm")){
				// Numeric arguments map as 0 survival, 1 creative, 2 adventure, 3 spectator;
				// anything else gets the list of valid modes.
				if(args[0].equalsIgnoreCase("0")){
					p.setGameMode(GameMode.SURVIVAL);
					p.sendMessage(prefix + " §6Du bist nun im SURVIVAL Mode!");
				}else if(args[0].equalsIgnoreCase("1")){
					p.setGameMode(GameMode.CREATIVE);
					p.sendMessage(prefix + " §6Du bist nun im CREATIVE Mode!");
				}else if(args[0].equalsIgnoreCase("2")){
					p.setGameMode(GameMode.ADVENTURE);
					p.sendMessage(prefix + " §6Du bist nun im ADVENTURE Mode!");
				}else if(args[0].equalsIgnoreCase("3")){
					p.setGameMode(GameMode.SPECTATOR);
					sender.sendMessage(prefix + " §6Du bist nun im SPECTATOR Mode!");
				} else{
					sender.sendMessage(prefix + " §6Dieser GameMode existiert nicht! §5Mögliche GameModes sind: §c 0 (SURVIVIAL), 1 (CREATIVE), 2 (ADVENTURE), 3 (SPECTATOR)");
				}
			}
		}
		}
	}
	
	if(cmd.getName().equalsIgnoreCase("ts")){
		String prefix = this.cfg.getString("prefix");
		prefix = prefix.replace("&", "§");
		String tsmessage = this.cfg.getString("tsmessage");
		tsmessage = tsmessage.replace("&", "§");
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Du musst ein Spieler sein!");
		}else{
			final Player p = (Player) sender;
			if(p.hasPermission("useful.ts")){
				p.sendMessage(prefix + tsmessage);
			}
		}
	}
	
	if(cmd.getName().equalsIgnoreCase("discord")){
		String prefix = this.cfg.getString("prefix");
		prefix = prefix.replace("&", "§");
		String discordmessage = this.cfg.getString("discordmsg");
		discordmessage = discordmessage.replace("&", "§");
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Du musst ein Spieler sein!");
		}else{
			final Player p = (Player) sender;
			if(p.hasPermission("useful.discord")){
				p.sendMessage(prefix + discordmessage);
			}
		}
	}
	
	if(cmd.getName().equalsIgnoreCase("fly")){
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Du musst ein Spieler sein!");
		}else{
		final Player p = (Player) sender;
		if(p.hasPermission("useful.fly")){
			// Acts as a toggle: a flying player is brought out of flight, otherwise flight starts;
			// allowFlight is set true in both branches, so running the command never takes away
			// the ability to fly.
			if(p.isFlying() == true){
				p.setAllowFlight(true);
				p.setFlying(false);
			}else{
				p.setAllowFlight(true);
				p.setFlying(true);
			}
				
		}
		}
		}
	if(cmd.getName().equalsIgnoreCase("heal")){
		if(!(sender instanceof Player)){
			sender.sendMessage(ChatColor.RED + "Du musst ein Spieler sein!");
		}else
		if(sender.hasPermission("useful.heal")){
			final Player p = (Player) sender;
			// With one argument the named player is also healed; the sender is healed in every
			// case, and 20 health is ten hearts.
			if(args.length == 1){
				final Player target = p.getServer().getPlayer(args[0]);
				// the named player may be offline
				if(target != null){
					target.setHealth(20D);
				}
			}
			p.setHealth(20D);
		}
	}
	
	// Unlike the other branches, the non-player error here is sent with the configured prefix.
	if(cmd.getName().equalsIgnoreCase("nick")){
		String prefix = this.cfg.getString("prefix");
		prefix = prefix.replace("&", "§");
		if(!(sender instanceof Player)){
			sender.sendMessage(prefix + ChatColor.RED + "Du musst ein Spieler sein!");
		}else{
		if(sender.hasPermission("useful.nick")){
			if(args.length == 1){
				final String NickName = args[0];
				final Player p = (Player) sender;
				// The same argument becomes both display name and custom name, and the
				// confirmation echoes it back.
				p.setDisplayName(NickName);
				p.setCustomName(NickName);
				p.sendMessage(prefix + "§6Du heißt nun: " + NickName + ". §4WICHTIG: Dies bezieht sich nur auf den Chat.");
			}else{
				// Any argument count other than one gets this error plus a usage line.
				sender.sendMessage(prefix + "§4FEHLERCODE §l01§4: §cFALSCHE ANZAHL AN ARGUMENTEN!");
				sender.sendMessage(prefix + "§6BENUTZUNG DES BEFEHLS /nick: /nick <NickName>");
			}
        }
		}
	}
		// Returning true for every command, recognised or not, stops Bukkit from printing the
		// registered usage text.
		return true;
	}
}
