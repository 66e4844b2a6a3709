/*
 * Draws a black bar over the fraction of its width between x0 and x1. For example, x0 0.25 and x1
 * 0.5 on a 200-pixel width fill pixels 50 to 100. Nothing is drawn unless x1 is above x0.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JComponent;

class ProcessBar extends JComponent
{

float x0 = (float) 0;
float x1 = (float) 0;



public ProcessBar()
{

}  // End Constructor ()





public void paintComponent (Graphics _g)
{
	if (x1 > x0)
	{
		_g.setColor (Color.BLACK);
		_g.fillRect ((int) (x0 * (float) getWidth()), 0, (int) ((x1 - x0) * (float) getWidth()),
			getHeight());
	}
}





public void SetState (float _x0, float _x1)
{
	x0 = _x0;
	x1 = _x1;
	repaint();
}






}  // End of ProcessBar (class)
