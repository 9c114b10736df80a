// Stand-in for Minecraft's text: contents, style and sibling parts.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
	String getContents();
	Style getStyle();
	List<Component> getSiblings();
}
