/*
 * A Swing password field that paints with anti-aliasing on and shows selected text as black on a
 * white selection.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.JPasswordField;

class AAPasswordField extends JPasswordField
{
    public AAPasswordField()
    {
        super();
        // The selection colours are swapped compared with AATextArea and AATextPane, which use
        // white text on black.
        setSelectedTextColor(Color.BLACK);
        setSelectionColor(Color.WHITE);
    }

    public void paintComponent(Graphics _g)
    {
        ((Graphics2D) _g).setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                                           RenderingHints.VALUE_ANTIALIAS_ON);

        // The hint must be set before this call, because the superclass does all of the drawing.
        super.paintComponent(_g);
    }
}
