/*
 * A Swing text area that paints with anti-aliasing on and shows the cursor from
 * Constants.cursor_default instead of a text cursor.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JTextArea;

class AATextArea extends JTextArea
{
	public AATextArea()
	{
		super();
		// Only the no-argument constructor sets the white-on-black selection colours; the text
		// constructor keeps the Swing defaults.
		setCursor(Constants.cursor_default);
		setSelectedTextColor(Color.WHITE);
		setSelectionColor(Color.BLACK);
	}

	public AATextArea(String text)
	{
		super(text);
		setCursor(Constants.cursor_default);
	}
	
	public void paintComponent(Graphics _g)
	{
		((Graphics2D) _g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
		                                   RenderingHints.VALUE_ANTIALIAS_ON);

		// The hint is set on the shared Graphics before this call so that the superclass draws
		// with it.
		super.paintComponent(_g);
	}
}
