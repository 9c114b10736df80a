// Stand-in for Minecraft's named text colors: dark red and gray.
package net.minecraft;

public enum class_124 { field_1079, field_1080 }
