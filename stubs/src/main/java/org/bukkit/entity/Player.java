// Stand-in for Bukkit's Player, kept by the stand-in server.
package org.bukkit.entity;

import java.io.PrintStream;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private final Server server;
    private final PrintStream out;
    private Location location;
    private boolean op;
    private GameMode gameMode = GameMode.SURVIVAL;
    private boolean allowFlight;
    private boolean flying;
    private double health = 20;
    private String displayName;
    private String customName;

    public Player(String name, Server server, PrintStream out, Location location) {
        this.name = name;
        this.server = server;
        this.out = out;
        this.location = location;
        this.displayName = name;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + message);
    }

    /** Permissions that plugin.yml doesn't declare go to ops, as in Bukkit. */
    @Override
    public boolean hasPermission(String permission) {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void setGameMode(GameMode gameMode) {
        this.gameMode = gameMode;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean flying) {
        if (flying && !allowFlight) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        this.flying = flying;
    }

    public void setAllowFlight(boolean allowFlight) {
        this.allowFlight = allowFlight;
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
    }

    public void setHealth(double health) {
        // No range check here, unlike Bukkit, which rejects health below 0 or above the maximum.
        this.health = health;
    }

    public void damage(double points) {
        // Bukkit applies damage through the game, with armour and events, and never below 0; this
        // stub just subtracts.
        health -= points;
    }

    public Server getServer() {
        return server;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setCustomName(String customName) {
        this.customName = customName;
    }

    @Override
    public String toString() {
        return name + " display=" + displayName + " custom=" + customName + " mode=" + gameMode
                + " allowFlight=" + allowFlight + " flying=" + flying + " health=" + health + " at " + location;
    }
}
