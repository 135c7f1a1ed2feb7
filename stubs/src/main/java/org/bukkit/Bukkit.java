// Stand-in for Bukkit and a Minecraft server: runs the plug-in on console lines.
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit{
	static final Bukkit server = new Bukkit();
	static final Map<String, Player> players = new LinkedHashMap<>();
	static final List<Listener> listeners = new ArrayList<>();
	static final CommandSender console = new CommandSender("CONSOLE");

	public static Bukkit getServer(){return server;}
	public static Collection<Player> getOnlinePlayers(){return players.values();}
	/**
	 * Unlike Bukkit's, this sends only to online players, skips the console and returns nothing.
	 */
	public static void broadcastMessage(String message){for(Player player : getOnlinePlayers()) player.sendMessage(message);}
	public Logger getLogger(){return Logger.getGlobal();}
	public Bukkit getPluginManager(){return this;}
	public void registerEvents(Listener listener, JavaPlugin plugin){listeners.add(listener);}

	public static void main(String[] args) throws Exception{
		players.clear();
		listeners.clear();
		console.setOp(true);
		Map<String, Object> yml = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		for(Scanner input = new Scanner(System.in); input.hasNextLine();){
			String[] line = input.nextLine().split(": ", 2);
			if(line[0].startsWith("op ")) player(line[0].substring(3)).setOp(true);
			CommandSender sender = line.length < 2 ? console : player(line[0]);
			String text = line[line.length - 1];
			String[] words = text.split(" ");
			String label = text.startsWith("/") ? words[0].substring(1) : "";
			if(((Map<?, ?>) yml.get("commands")).containsKey(label)){
				if(!plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 1, words.length)))
					sender.sendMessage("/" + label);
				continue;
			}
			if(sender == console) continue;
			AsyncPlayerChatEvent event = new AsyncPlayerChatEvent((Player) sender);
			for(Listener listener : listeners)
				for(Method method : listener.getClass().getMethods())
					if(method.isAnnotationPresent(EventHandler.class)) method.invoke(listener, event);
			if(!event.isCancelled()) broadcastMessage("<" + line[0] + "> " + line[1]);
		}
		plugin.onDisable();
	}

	static Player player(String name){return players.computeIfAbsent(name, Player::new);}
}
