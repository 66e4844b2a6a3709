/*
 * A clickable image component: it paints a logo loaded once into a static field and, on mouse
 * press, opens a fixed web address through GarroTor.ShowURL.
 */
package GarroTor;

import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

class PayPalLink extends JComponent implements MouseListener
{
public static BufferedImage image_paypal_logo = Constants.LoadImage ("images/ui/elements/paypal_logo.gif");

public PayPalLink()
{
	this.addMouseListener (this);
	this.setCursor (new Cursor (Cursor.HAND_CURSOR));
}


public void mouseClicked (MouseEvent e) {}
public void mouseEntered (MouseEvent e) {}
public void mouseExited  (MouseEvent e) {}


/**
 * Acts on press rather than click, so it fires even if the mouse is released outside the
 * component.
 */
public void mousePressed  (MouseEvent e)
{
	GarroTor.ShowURL("https://www.paypal.com/affil/pal=AFFILIATE_ID");
}


public void mouseReleased (MouseEvent e)
{
}



public void paintComponent (Graphics _g)
{
	_g.drawImage (image_paypal_logo, 0, 0, null);
}


}  // End class (PayPalLink)
