/*
 * A Swing text field that paints with anti-aliasing on and shows selected text as black on a white
 * selection.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JTextField;

class AATextField extends JTextField
{
	public AATextField()
	{
		super();
		// Callers such as ChooseNationUI clear the opaque flag, so these colours are the main
		// visual cue for a selection.
		setSelectedTextColor(Color.BLACK);
		setSelectionColor(Color.WHITE);
	}

	public void paintComponent(Graphics _g)
	{
		((Graphics2D) _g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
		                                   RenderingHints.VALUE_ANTIALIAS_ON);

		super.paintComponent(_g);
	}
}
