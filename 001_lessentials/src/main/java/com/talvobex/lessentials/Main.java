/*
 * A Bukkit plugin that starts bStats metrics on enable, adds defaults for a chat prefix and two
 * info messages to a YAML config, saves that config, and then handles several commands from one
 * onCommand dispatcher. The commands switch game mode, show the configured TeamSpeak or Discord
 * line, toggle flight, pull a named player to the sender, heal, and set nicknames. Each branch
 * that prints the prefix or a message reads it from cfg at call time and turns & into § so color
 * codes render. Every branch needs a Player sender, and all but tphere also need a "useful."
 * permission; a sender without it gets no reply.
 */
package com.talvobex.lessentials;

import java.io.File;
import java.io.IOException;

import org.bstats.MetricsLite;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{

	public static String Version = "1.3";
	
	/**
	 * The path is resolved against the server's working directory, and the config is loaded when
	 * the field is initialised, before onEnable runs; a missing file yields an empty
	 * configuration.
	 */
	public File file = new File("plugins//UsefulCommands//config.yml");
	public YamlConfiguration cfg  = YamlConfiguration.loadConfiguration(file);
	
	@Override
	public void onEnable()
	{
		getLogger().info("§6[§cUsefulCMDs§6] §r UsefulCMDs startet.");
		getLogger().info("§6[§cUsefulCMDs§6] §r Lade Daten...");
		getLogger().info("§6[§cUsefulCMDs§6] §r Lade Metrics...");
		new MetricsLite(this);
		getLogger().info("§6[§cUsefulCMDs§6] §r Metrics wurden geladen.");
		getLogger().info("§6[§cUsefulCMDs§6] §r Lade config.yml");
		// A null or empty prefix only triggers this log line; the defaults below are added in
		// either case.
		if(cfg.getString("prefix") == null || cfg.getString("prefix").isEmpty())
		{
			getLogger().info("§6[§cUsefulCMDs§6] §r Erstelle config.yml...");
		}
		// addDefault supplies a value that getString falls back to when the key is absent, so a
		// prefix already set in the file wins over this default.
		cfg.addDefault("prefix", "&6[&cUsefulCMDs&6] &r");
		cfg.addDefault("tsmessage", "&6Unser Teamspeak: &cts.example.com");
		cfg.addDefault("discordmsg", "&6Unser Discord: &cdiscord.youdomain.whatever");
		getLogger().info("§6[§cUsefulCMDs§6] §r config.yml wurde erstellt.");
		try {
			getLogger().info("§6[§cUsefulCMDs§6] §r Speichere config.yml");
			cfg.save(this.file);
		} catch (IOException e) {
			getLogger().info("&6[&cUsefulCMDs&6] &c Beim Speichern der cofig.yml ist ein Fehler aufgetreten:");
			e.printStackTrace();
		}
		getLogger().info("&6[&cUsefulCMDs&6] &r UsefulCMDs ist nun Betriebsbereit.");
	}

	@Override
	public void onDisable()
	{
		
	}
	
	/**
	 * Every path returns true except the failed player lookups in tphere and nick, which return
	 * false so Bukkit replies with the command's usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (cmd.getName().equalsIgnoreCase("gm")) {
			String prefix = cfg.getString("prefix");
			// Every & is replaced, so the default "&6[&cUsefulCMDs&6] &r" becomes
			// "§6[§cUsefulCMDs§6] §r".
			prefix=prefix.replace("&", "§");
			if(!(sender instanceof Player))
			{
				sender.sendMessage(ChatColor.RED + "Du musst ein Spieler sein!");
			}
			else
			{
				// Any argument count other than one is ignored with no reply.
				if(args.length == 1)
				{
					Player p = (Player) sender;
					if(p.hasPermission("useful.gm"))
					{
						// Modes are matched as the strings "0" to "3", so names such as "creative"
						// fall through to the error message.
						if(args[0].equalsIgnoreCase("0"))
						{
							p.setGameMode(GameMode.SURVIVAL);
							p.sendMessage(prefix + " §6Du bist nun im SURVIVAL Mode!");
						}
						else if(args[0].equalsIgnoreCase("1"))
							{
								p.setGameMode(GameMode.CREATIVE);
								p.sendMessage(prefix + " §6Du bist nun im CREATIVE Mode!");
							}
						else if(args[0].equalsIgnoreCase("2"))
							{
								p.setGameMode(GameMode.ADVENTURE);
								p.sendMessage(prefix + " §6Du bist nun im ADVENTURE Mode!");
							}
						else if(args[0].equalsIgnoreCase("3"))
						{
							p.setGameMode(GameMode.SPECTATOR);
							// sender and p are the same object here, so this reaches the same
							// player as the other modes.
							sender.sendMessage(prefix + " §6Du bist nun im SPECTATOR Mode!");
						}
						else
						{
							//MÖgliche GameModes
							sender.sendMessage(prefix + " §6Dieser GameMode existiert nicht! §5Mögliche GameModes sind: §c 0 (SURVIVIAL), 1 (CREATIVE), 2 (ADVENTURE), 3 (SPECTATOR)");
						}
					}
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("ts"))
		{
			String prefix = cfg.getString("prefix");
			prefix=prefix.replace("&", "§");
			String tsmessage = cfg.getString("tsmessage");
			tsmessage=tsmessage.replace("&", "§");
			if(!(sender instanceof Player))
			{
				sender.sendMessage(ChatColor.RED + "Du musst ein Spieler sein!");
			}
			else
			{
				Player p = (Player) sender;
				if(p.hasPermission("useful.ts"))
				{
					p.sendMessage(prefix + tsmessage);
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("discord"))
		{
			String prefix = cfg.getString("prefix");
			prefix=prefix.replace("&", "§");
			String discordmessage = cfg.getString("discordmsg");
			discordmessage=discordmessage.replace("&", "§");
			if(!(sender instanceof Player))
			{
				sender.sendMessage(ChatColor.RED + "Du musst ein Spieler sein!");
			}
			else
			{
				Player p = (Player) sender;
				if(p.hasPermission("useful.discord"))
				{
					p.sendMessage(prefix + discordmessage);
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("fly"))
		{
			if(!(sender instanceof Player))
			{
				sender.sendMessage(ChatColor.RED + "Du musst ein Spieler sein!");
			}
			else
			{
				Player p = (Player) sender;
				if(p.hasPermission("useful.fly"))
				{
					// Flight is allowed in both branches and only the flying state flips, so after
					// turning flight off the player can still start flying again.
					if(p.isFlying())
					{
						p.setAllowFlight(true);
						p.setFlying(false);
					}
					else
					{
						p.setAllowFlight(true);
						p.setFlying(true);
					}
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("tphere"))
		{
			String prefix = cfg.getString("prefix");
			prefix=prefix.replace("&", "§");
			if(!(sender instanceof Player))
			{
				sender.sendMessage(ChatColor.RED + "Du musst ein Spieler sein!");
				return false;
			}
			Player exe = (Player) sender;
			// With no argument, or no online player by that name, p is null and the method returns
			// false.
			Player p = args.length > 0 ? Bukkit.getServer().getPlayer(args[0]) : null;
			if(p == null)
			{
				return false;
			}
			Location loc = exe.getLocation();
			p.teleport(loc);
			sender.sendMessage(prefix + "§6Du hast " + p.getName() + " zu dir Teleportiert!");
			// The target is told who teleported them using the sender's name.
			p.sendMessage(prefix + "§6Du wurdest von " + sender.getName() + " zu ihm Teleportiert!");
		}
		if(cmd.getName().equalsIgnoreCase("heal"))
		{
			if(!(sender instanceof Player))
			{
				sender.sendMessage(ChatColor.RED + "Du musst ein Spieler sein!");
			}
			else
			{
				Player p = (Player) sender;
				if(sender.hasPermission("useful.heal"))
				{
					// With a valid target both the target and the sender are set to 20.0, the
					// default maximum health; an unknown target leaves only the sender healed.
					if(args.length == 1)
					{
						Player t = p.getServer().getPlayer(args[0]);
						if(t != null)
						{
							t.setHealth(20.0D);
						}
					}
					p.setHealth(20.0D);
				}
			}
		}
		if(cmd.getName().equalsIgnoreCase("nick"))
		{
			String prefix = cfg.getString("prefix");
			prefix=prefix.replace("&", "§");
			if(!(sender instanceof Player))
			{
				sender.sendMessage(prefix +  ChatColor.RED + "Du musst ein Spieler sein!");
			}
			else
			{
				if(sender.hasPermission("useful.nick"))
				{
					// One argument renames the sender; two arguments apply args[0] as the nickname
					// to the player named in args[1].
					if(args.length == 1)
					{
						String NickName = args[0];
						Player p = (Player) sender;
						p.setDisplayName(NickName);
						p.setCustomName(NickName);
						p.sendMessage(prefix+"§6Du heißt nun: " + NickName + ". §4WICHTIG: Dies bezieht sich nur auf den Chat.");
					}
					else if(args.length == 2)
					{
						String NickName = args[0];
						Player p = Bukkit.getServer().getPlayer(args[1]);
						if(p == null)
						{
							return false;
						}
						p.setDisplayName(NickName);
						p.setCustomName(NickName);
						p.sendMessage(prefix + "§6Du heißt nun: " + NickName + ". §4WICHTIG: Dies bezieht sich nur auf den Chat.");
						sender.sendMessage(prefix + "§6" + p.getName() + " heißt nun: "  + NickName + ". §4WICHTIG: Dies bezieht sich nur auf den Chat.");
					}
					else
					{
						sender.sendMessage(prefix+"§4FEHLERCODE §l01§4: §cFALSCHE ANZAHL AN ARGUMENTEN!");
						// The log line carries the prefix and message with their § color codes.
						getLogger().info(prefix+"Spieler: " + sender.getName() + " hat einen Fehler bei dem Command /nick verursacht: §4FEHLERCODE §l01§4: §cFALSCHE ANZAHL AN ARGUMENTEN!");
						sender.sendMessage(prefix+"§6BENUTZUNG DES BEFEHLS /nick: /nick <NickName> [Name des zu Nickenden Spielers]");
					}
				}
			}
		}
		return true;
	}
}
