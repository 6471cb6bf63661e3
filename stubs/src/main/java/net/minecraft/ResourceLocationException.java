// Stand-in for Minecraft 1.20.1: thrown for an id with a character that ids may not hold.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
	public ResourceLocationException(String message) {
		super(message);
	}
}
