// Stand-in for Bukkit's CommandSender; with no permissions set, each defaults to ops.
package org.bukkit.command;

public class CommandSender{
	final String name;
	boolean op;

	public CommandSender(String name){this.name = name;}
	public void sendMessage(String message){System.out.println("[" + name + "] " + message);}
	public boolean hasPermission(String permission){return op;}
	public boolean isOp(){return op;}
	public void setOp(boolean op){this.op = op;}
	public String getName(){return name;}
}
