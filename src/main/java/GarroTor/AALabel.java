/*
 * A Swing label that turns anti-aliasing on in its Graphics2D before every paint; the three
 * constructors only forward to the matching JLabel constructors.
 */
package GarroTor;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JLabel;

class AALabel extends JLabel
{
	public AALabel()
	{
		super();
	}

	public AALabel(String text)
	{
		super(text);
	}

	public AALabel(String text, int horizontalAlignment)
	{
		super(text, horizontalAlignment);
	}

	public void paintComponent(Graphics _g)
	{
		((Graphics2D) _g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
		                                   RenderingHints.VALUE_ANTIALIAS_ON);

		// The hint is set first so that the JLabel painting which follows runs with anti-aliasing
		// on.
		super.paintComponent(_g);
	}
}
