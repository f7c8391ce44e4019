/*
 * Shared display state. scale divides sizes and pointer positions, width and centerX are filled in
 * once the canvas is measured, and Game.prepare loads the icon.
 */
package main;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The screen's scale and size, and the icon drawn beside the wait notice. */
public final class Screen {

	public static int scale = 1;
	public static int width;
	public static int centerX;

	static Image icon;

	public static void drawIcon(int x, int y, Graphics g) {
		g.drawImage(icon, x, y, Graphics.HCENTER | Graphics.VCENTER);
	}
}
