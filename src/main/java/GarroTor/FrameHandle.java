/*
 * A small grip that drags its parent window around. A press records the grab point inside the grip
 * and starts listening for motion. Each drag moves the parent by the pointer's offset from that
 * point, clamped so it stays inside an 800x600 area, and release stops the motion listening.
 */
package GarroTor;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

class FrameHandle extends JComponent implements MouseListener, MouseMotionListener
{
	BufferedImage image;
	int start_x, start_y;
	
	public FrameHandle()
	{
		setSize(13, 15);
		image = Constants.LoadImage("images/ui/buttons/frame_handle.png");
		addMouseListener(this);
	}
	
	public void paintComponent(Graphics _g)
	{
		_g.drawImage(image, 0, 0, null);
	}
	
	public void mouseClicked(MouseEvent e) { }
	public void mouseEntered(MouseEvent e) { }
	public void mouseExited(MouseEvent e) { }
	
	public void mousePressed(MouseEvent e)
	{
		// The motion listener is attached only between press and release, so mouse moves without a
		// button held are never tracked.
		addMouseMotionListener(this);
		start_x = e.getX();
		start_y = e.getY();
	}
	
	public void mouseReleased(MouseEvent e)
	{
		removeMouseMotionListener(this);
	}
	
	public void mouseMoved(MouseEvent e) { }
	
	public void mouseDragged(MouseEvent e)
	{
		Container p = getParent();
		// Coordinates are relative to the grip, which moves with its parent, so the difference is
		// how far the pointer drifted since the last move. For example, a parent 405 wide is
		// clamped to x 0–395.
		p.setLocation(Math.min(800 - p.getWidth(), Math.max(0, p.getX() + (e.getX() - start_x))), Math.min(600 - p.getHeight(), Math.max(0, p.getY() + (e.getY() - start_y))));
	}
}
