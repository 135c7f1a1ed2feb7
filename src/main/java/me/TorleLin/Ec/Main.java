/*
 * Manages server chat through one shared flag, chatLock. The lockchat command flips it, and the
 * asynchronous chat handler reads it to block non-operators. The other commands show help, push
 * chat out of view with blank lines, or relay a message to staff.
 */
package me.TorleLin.Ec;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

	
	/**
	 * Volatile because it is written by the command handler and read on the asynchronous chat
	 * thread; it starts false, so chat is open after enable.
	 */
	private volatile boolean chatLock;

	public void onEnable(){	
		
		// Without this registration onChatLock never runs, and the lock has no effect.
		getServer().getPluginManager().registerEvents(this, this);
		Bukkit.getServer().getLogger().info("ChatManager enabled!");
	}
	
	public void onDisable(){
		
		Bukkit.getServer().getLogger().info("ChatManager disabled!");
	}
	
	@EventHandler
	public void onChatLock(AsyncPlayerChatEvent e){
		
		Player player = e.getPlayer();
		
		if(chatLock){
			if(!player.isOp()){		
				e.setCancelled(true);		
				player.sendMessage(ChatColor.DARK_RED + "Chat is locked.");
			}else{
				// Operators are exempt, and their event is explicitly uncancelled even if an
				// earlier handler cancelled it.
				e.setCancelled(false);
			}
		}
		
	}
	
	/**
	 * Each label is checked in turn, and each needs its own permission or operator status;
	 * returning false when nothing matched or permission failed lets the server show its usage
	 * text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args){	
		
		CommandSender player = sender;
		
		if (cmd.getLabel().equalsIgnoreCase("chatm")){
			if(sender.hasPermission("chatm.help")||(sender.isOp())){	

				// Push old messages out of view with blank lines
				for(int i =0; i<= 200;i++){
					// The loop bound is inclusive, so this runs 201 times; it reaches only the
					// sender, unlike clearchat.
					player.sendMessage("");	
				}
				player.sendMessage("?2Commands:");
				player.sendMessage("?b/sc [MESSAGE] - Staff Chat ");
				player.sendMessage("?b/lockchat - Locks the chat!");
				player.sendMessage("?b/clearchat - Clears the chat!");
				return true;
				
			}
		}

		if (cmd.getLabel().equalsIgnoreCase("clearchat")){
			if(sender.hasPermission("chatm.clear")||(sender.isOp())){	
				
				// Push old messages out of view with blank lines
				for(int i =0; i<= 200;i++){
				Bukkit.broadcastMessage("");	
				}	
				
				
				player.sendMessage(ChatColor.DARK_RED + "You have cleared chat.");
				Bukkit.broadcastMessage("?7[?6ChatManager?7] ?aChat has been cleared by: ?b" + sender.getName()+ ChatColor.AQUA + ".");
				return true;
			}
		
		}
		
		if (cmd.getLabel().equalsIgnoreCase("lockchat")){
			if(sender.hasPermission("chatm.lock")||(sender.isOp())){
						
				// The else-if below always holds when reached, so each call simply toggles the
				// flag.
				if(chatLock){
					Bukkit.broadcastMessage("?7[?6ChatManager?7] ?bChat has been unlocked by: ?b" + sender.getName()+ ChatColor.DARK_AQUA + ".");
					player.sendMessage(ChatColor.RED + "You have unlocked the chat!");
					chatLock = false;		
					return true;	
						
				}else if(!chatLock){	
					player.sendMessage(ChatColor.DARK_RED + "You have locked the chat!");	
					Bukkit.broadcastMessage("?7[?6ChatManager?7] ?bChat has been locked by: ?b" + sender.getName()+ ChatColor.DARK_AQUA + ".");
					chatLock = true;
					return true;
						
				}
			}	
		}
		
		if (cmd.getLabel().equalsIgnoreCase("sc")){	
			if(sender.hasPermission("chatm.staff")||(sender.isOp())){
				if (args.length == 0) {
				sender.sendMessage("?7[?6ChatManager?7] ?cUsage: /sc [message]");
				return true;
				}	
				if (args.length >=  1) {
					String message = "";
					// Joins arguments with single spaces, e.g. ["hi","all"] becomes "hi all".
					for (String word : args) {
						if (message != "")
							message = message + " ";
						message = message + word;
						}
						// Delivery needs chatm.staffchat, a different permission from chatm.staff,
						// so a sender without it does not see their own message.
						for (Player staff : Bukkit.getOnlinePlayers()) if (staff.hasPermission("chatm.staffchat"))
							staff.sendMessage("?7[?aStaffChat?7] ?9: ?b" + sender.getName() + " ?c?l> ?c" + message);
						return true;
				}
			}
		}
		
	 return false;
	}
}
