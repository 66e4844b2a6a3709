/*
 * A translucent grey cover laid over a button to show that it is disabled; it takes the mouse
 * presses so the button beneath gets none.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.MouseAdapter;
import javax.swing.JComponent;

class GhostOverlay extends JComponent
{
	static Color ghost_color = new Color(128, 128, 128, 128);

	public GhostOverlay()
	{
		addMouseListener(new MouseAdapter() {});
	}

	public void paintComponent(Graphics _g)
	{
		_g.setColor(ghost_color);
		_g.fillRect(0, 0, getWidth(), getHeight());
	}
}
