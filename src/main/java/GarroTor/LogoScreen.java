/*
 * Plays a timed intro of two logo images on black. Each logo fades in, and the second one also
 * fades out, by drawing black rectangles over it whose alpha follows the progress through the
 * current stage. Start resets to the first stage and takes keyboard focus, and a caller must then
 * call Update repeatedly. Update advances the stage once its duration has elapsed and then
 * repaints. Any key or mouse press jumps ahead to the second logo, or hides the component if that
 * logo is already up. The component also hides itself on reaching the last stage.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

class LogoScreen extends JComponent implements MouseListener, KeyListener
{	
	BufferedImage logo_ironzog, logo_woc;	

	/**
	 * Stages run in numeric order because Update advances by incrementing mode; the values also
	 * index durations.
	 */
	private final int MODE_WAIT_START = 0; // Blank screen and wait
	private final int MODE_IRONZOG_APPEAR = 1; // Ironzog logo appears
	private final int MODE_WAIT_IRONZOG = 2; // Wait
	private final int MODE_PRESENTS_APPEAR = 3; // "Presents" text appears
	private final int MODE_WAIT_MIDDLE = 4; // Wait
	private final int MODE_WOC_APPEAR = 5; // WOC logo appears
	private final int MODE_WAIT_WOC = 6; // Wait
	private final int MODE_WOC_DISAPPEAR = 7; // WOC logo disappears
	private final int MODE_DONE = 8; // end mode

	private int NUM_OPACITIES = 100;
	/**
	 * Filled in the constructor with black at alpha i/100 for index i, from transparent at 0 to
	 * 0.99 at 99, so painting creates no Color per frame.
	 */
	private Color opacities[] = new Color[NUM_OPACITIES];
	
	/**
	 * One slot per stage; the constructor assigns the eight stages before MODE_DONE.
	 */
	private int durations[] = new int[9]; // mode durations (ms)
	
	private int mode;
	private long mode_start_time;
	/**
	 * Fraction of the current stage's duration elapsed; it is below 1 whenever paint runs right
	 * after Update.
	 */
	private float mode_progress;
	
	public LogoScreen()
	{
		// Load in the images
		logo_ironzog = Constants.LoadImage("images/logo/ironzog_logo.jpg");
		logo_woc = Constants.LoadImage("images/logo/warofconquest_h600.jpg");
		
		addMouseListener(this);
		addKeyListener(this);
		
		durations[MODE_WAIT_START] = 500;
		durations[MODE_IRONZOG_APPEAR] = 1000;
		durations[MODE_WAIT_IRONZOG] = 400;
		durations[MODE_PRESENTS_APPEAR] = 800;
		durations[MODE_WAIT_MIDDLE] = 3000;
		durations[MODE_WOC_APPEAR] = 400;
		durations[MODE_WAIT_WOC] = 6000;
		durations[MODE_WOC_DISAPPEAR] = 4000;
		
		for (int i = 0; i < NUM_OPACITIES; i++)
			opacities[i] = new Color(0,0,0,i * 1.0f / NUM_OPACITIES);
	}
	
	public void Start()
	{
		mode = MODE_WAIT_START;
		mode_start_time = Constants.GetFineTime();
		mode_progress = 0.0f;
		requestFocus();
	}
	
	public void Update()
	{
		// Nothing advances while hidden, so the sequence stays put once finished or dismissed. For
		// example, 300 ms into MODE_WAIT_IRONZOG (400 ms) gives a progress of 0.75.
		if (!isVisible())
			return;
		
		// Continue current mode
		mode_progress = (Constants.GetFineTime() - mode_start_time) / (float)(durations[mode]);
		
		// Check for completion of current mode
		if (mode_progress >= 1.0f)
		{
			// At most one stage advances per call, and the new stage's clock starts now rather
			// than at the old stage's end, so any overshoot is dropped.
			mode++;
			mode_start_time = Constants.GetFineTime();
			mode_progress = 0.0f;
			if (mode == MODE_DONE)
				setVisible(false);
		}
		
		// Request repaint
		repaint();
	}
	
	public void paintComponent(Graphics _g)
	{
		// Paint a black background
		_g.setColor(Color.BLACK);
		_g.fillRect(0,0,getWidth(),getHeight());

		if (mode == MODE_IRONZOG_APPEAR || mode == MODE_WAIT_IRONZOG || mode == MODE_PRESENTS_APPEAR || mode == MODE_WAIT_MIDDLE)
		{
			// Draw the appropriate images
			_g.drawImage(logo_ironzog,212,225,null);
			// Draw any necessary fades
			if (mode == MODE_IRONZOG_APPEAR)
			{
				// Fade-in: overlay alpha falls from 0.99 toward 0. For example, progress 0.25
				// gives index (int)(0.75*99)=74, which is alpha 0.74.
				_g.setColor(opacities[(int)((1 - mode_progress) * (NUM_OPACITIES - 1))]);
				_g.fillRect(212,225,375,120);
				_g.setColor(Color.BLACK);
				// This strip stays solid black through the first two stages and is only faded in
				// during MODE_PRESENTS_APPEAR.
				_g.fillRect(334,344,125,23);
			}
			else if (mode == MODE_WAIT_IRONZOG)
			{
				_g.setColor(Color.BLACK);
				_g.fillRect(334,344,125,23);
			}
			else if (mode == MODE_PRESENTS_APPEAR)
			{
				_g.setColor(opacities[(int)((1 - mode_progress) * (NUM_OPACITIES - 1))]);
				_g.fillRect(334,344,125,23);
			}
		}
		else if (mode == MODE_WOC_APPEAR || mode == MODE_WAIT_WOC || mode == MODE_WOC_DISAPPEAR)
		{
			// Draw the appropriate images
			_g.drawImage(logo_woc,65,0,null);
			// Draw any necessary fades
			if (mode == MODE_WOC_APPEAR)
			{
				_g.setColor(opacities[(int)((1 - mode_progress) * (NUM_OPACITIES - 1))]);
				_g.fillRect(65,0,671,600);
			}
			else if (mode == MODE_WOC_DISAPPEAR)
			{
				// Mirror of the fade-in: the index rises with progress, darkening the overlay
				// toward alpha 0.99.
				_g.setColor(opacities[(int)(mode_progress * (NUM_OPACITIES - 1))]);
				_g.fillRect(65,0,671,600);
			}
		}
	}
	
	public void InputReceived()
	{
		// Stages up to MODE_WAIT_MIDDLE show the first logo, and input there restarts timing at
		// MODE_WOC_APPEAR.
		if (mode <= MODE_WAIT_MIDDLE)
		{
			// Skip to the WOC part
			mode = MODE_WOC_APPEAR;
			mode_start_time = Constants.GetFineTime();
			mode_progress = 0.0f;
		}
		else
		{
			// We're in the WOC part so just get rid of everything
			setVisible(false);
		}
	}
	
	public void mouseClicked(MouseEvent e) {}

	public void mouseEntered(MouseEvent e) {}

	public void mouseExited(MouseEvent e) {}

	/**
	 * Only presses count; keyPressed relies on the focus requested in Start.
	 */
	public void mousePressed(MouseEvent e) { InputReceived(); }

	public void mouseReleased(MouseEvent e) {}

	public void keyTyped(KeyEvent e) {}

	public void keyPressed(KeyEvent e) { InputReceived(); }

	public void keyReleased(KeyEvent e) {}
}
