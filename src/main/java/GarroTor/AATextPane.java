/*
 * A Swing text pane that paints with anti-aliasing on and uses the cursor from
 * Constants.cursor_default.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JTextPane;
import javax.swing.text.StyledDocument;

class AATextPane extends JTextPane
{
	public AATextPane()
	{
		super();
		// Only the no-argument constructor sets the white-on-black selection colours.
		setCursor(Constants.cursor_default);
		setSelectedTextColor(Color.WHITE);
		setSelectionColor(Color.BLACK);
	}

	public AATextPane(StyledDocument _doc)
	{
		// Passing the styled document in lets the caller fix paragraph attributes before any text
		// is shown; this path keeps the default selection colours.
		super(_doc);
		setCursor(Constants.cursor_default);
	}

	public void paintComponent(Graphics _g)
	{
		((Graphics2D) _g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
		                                   RenderingHints.VALUE_ANTIALIAS_ON);

		super.paintComponent(_g);
	}
}
