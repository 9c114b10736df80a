// Stand-in for Minecraft's text: contents, style and sibling parts.
package net.minecraft;

import java.util.List;

public interface class_2561 {
	String method_10851();
	class_2583 method_10866();
	List<class_2561> method_10855();
}
