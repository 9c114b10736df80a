// Stand-in for Minecraft's world list entry; main prints the world list, each world hardcore.
package net.minecraft;

public class class_34 {
	private final String levelId;
	private final boolean hardcore;

	public class_34(String levelId, boolean hardcore) { this.levelId = levelId; this.hardcore = hardcore; }

	public String method_248() { return levelId; }
	public boolean method_257() { return hardcore; }

	public class_2561 getDetails() {
		return class_5250.method_43477(levelId).method_10852(class_5250.method_43477(" Hardcore").method_10862(class_2583.EMPTY.method_10977(class_124.field_1079)));
	}

	public static void main(String[] worlds) {
		for (String world : worlds) System.out.println(new class_34(world, true).getDetails());
	}
}
