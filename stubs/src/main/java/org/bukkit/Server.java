// Stand-in for the Minecraft server, the host of the plug-in: it reads plugin.yml from the
// classpath, creates and enables the plug-in's main class, and takes typed lines from standard
// input until "stop" or the end of the input, then disables the plug-in.
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
    private final Map<String, Player> players = new LinkedHashMap<>();
    private final PrintStream out;
    private final JavaPlugin plugin;
    private final CommandSender console = new CommandSender() {
        @Override
        public void sendMessage(String message) {
            out.println(message);
        }

        @Override
        public boolean hasPermission(String permission) {
            return true;
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }
    };

    public Server(PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Bukkit.setServer(this);
        plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(System.out);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            server.handle(line);
        }
        server.plugin.onDisable();
    }

    /** The online player of that name, in any case, else null. */
    public Player getPlayer(String name) {
        return players.get(name.toLowerCase());
    }

    /** Handles one typed line. */
    public void handle(String line) {
        String[] words = line.trim().split("\\s+");
        if (words[0].equals("list")) {
            players.values().forEach(out::println);
        } else if (words[0].equals("op")) {
            join(words[1]).setOp(true);
        } else if (words[0].equals("damage")) {
            join(words[1]).damage(Double.parseDouble(words[2]));
        } else {
            CommandSender sender = words[0].equals("console") ? console : join(words[0]);
            String label = words[1].substring(1);
            if (!((Map<?, ?>) description.get("commands")).containsKey(label)) {
                sender.sendMessage("Unknown command. Type \"/help\" for help.");
                return;
            }
            try {
                if (!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length))) {
                    sender.sendMessage("/" + label);
                }
            } catch (RuntimeException e) {
                sender.sendMessage("An internal error occurred while attempting to perform this command");
                e.printStackTrace();
            }
        }
    }

    /** The player of that name, who joins first if new. */
    private Player join(String name) {
        return players.computeIfAbsent(name.toLowerCase(),
                key -> new Player(name, this, out, new Location(players.size() * 10, 64, 0)));
    }
}
