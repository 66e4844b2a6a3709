/*
 * A radio button that paints itself as a round color swatch in place of the normal control.
 * SetColor stores the RGB triple, and paintComponent draws a ring around the swatch that is black
 * when selected, and grey or yellow while pressed otherwise.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;

import javax.swing.ButtonModel;
import javax.swing.JRadioButton;

class ColorButton extends JRadioButton
{
	
	public int cr = 0;
	public int cg = 0;
	public int cb = 0;
	public Color swatch_color = null;
	
	public static Color outline_color = new Color(85, 85, 85);
	
	public ColorButton()
	{
		this.setOpaque(false);
	}

	/**
	 * Each component must be 0–255, or the Color constructor throws IllegalArgumentException;
	 * swatch_color stays null until this is called.
	 */
	public void SetColor(int _cr, int _cg, int _cb)
	{
		cr = _cr;
		cg = _cg;
		cb = _cb;
		swatch_color = new Color(cr, cg, cb);
	}

	//draw outline and swatch color.
	public void paintComponent(Graphics _g)
	{
		((Graphics2D)_g).setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		ButtonModel model = getModel();
		
		// Selected gives a 6px black ring around a 22px swatch (outer 0–34, inner 6–28);
		// unselected gives a 3px ring around a 24px swatch (outer 2–32, inner 5–29), both inside a
		// 34x34 area.
		if(isSelected())
		{
			_g.setColor(Color.black);
			_g.fillOval(0, 0, 34, 34);
				
			_g.setColor(swatch_color);
			_g.fillOval(6, 6, 22, 22);
		}
		else
		{
			_g.setColor(model.isPressed() ? Color.YELLOW : outline_color);
			_g.fillOval(2, 2, 30, 30);
			
			_g.setColor(swatch_color);
			_g.fillOval(5, 5, 24, 24);
		}
	}
}
