/*
 * Plays a timed intro animation over a translucent grey backdrop: four lines of text fade in one
 * after another, an orb fades in, then a black circle darkens over it. Display resets the
 * sequence, and a caller must then call Update repeatedly. Each Update call measures the time
 * spent in the current mode against its entry in durations and steps to the next mode, while
 * paintComponent draws purely from mode and mode_progress. Reaching MODE_DONE, pressing any key or
 * clicking the skip button hides the component, after which Update does nothing.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

class FrameIntro extends JComponent implements MouseListener,KeyListener,ActionListener
{
	Color bg_color=new Color(128,128,128,128);
	GFXButton button_skip;
	
	BufferedImage bg_image=Constants.LoadImage("images/ui/backgrounds/intro.png");
	BufferedImage image_text=Constants.LoadImage("images/ui/elements/intro_text.png");
	BufferedImage image_orb=Constants.LoadImage("images/ui/elements/intro_orb.png");
	
	/**
	 * Modes run in numeric order because Update simply increments mode; the value is also the
	 * index into durations.
	 */
	private final int MODE_WAIT_1=0;
        private final int MODE_TEXT_1=1;

	private final int MODE_WAIT_2=2;
	private final int MODE_TEXT_2=3;

	private final int MODE_WAIT_3=4;
	private final int MODE_TEXT_3=5;
	
	private final int MODE_WAIT_4=6;
	private final int MODE_TEXT_4=7;
	
	private final int MODE_WAIT_5=8;
	private final int MODE_ORB_APPEAR=9;
	private final int MODE_WAIT_ORB=10;
	private final int MODE_WHITE_APPEAR=11;
	private final int MODE_WAIT_END=12;
	private final int MODE_DONE=13;

	private int NUM_OPACITIES=100;
	/**
	 * Index i holds black with alpha i/100, so index 0 is transparent and index 99 is almost
	 * opaque.
	 */
	private Color[] opacities=new Color[NUM_OPACITIES];

	/**
	 * Thirteen entries cover modes 0 through 12; MODE_DONE needs none because reaching it hides
	 * the component.
	 */
	private int durations[]=new int[13];
	private int mode;
	private long mode_start_time;
	private float mode_progress;
	
	private final int TEXT_X=235;
	private final int TEXT_Y=160;
	private final int ORB_X=264;
	private final int ORB_Y=140;
	
	public FrameIntro()
	{
		button_skip=new GFXButton("","","","");
		button_skip.SetText("skip intro");
		button_skip.SetTextOffset(0,16);
		add(button_skip);
		button_skip.setBounds(370,497,70,20);
		button_skip.addActionListener(this);
			
		addMouseListener(this);
		addKeyListener(this);
		
		// In float division, a positive elapsed time over a zero duration gives infinity, so this
		// wait ends at the first Update after the clock has moved.
		durations[MODE_WAIT_1]=0;
		durations[MODE_TEXT_1]=2500;
	
		durations[MODE_WAIT_2]=1000;
		durations[MODE_TEXT_2]=2500;
	
		durations[MODE_WAIT_3]=1000;
		durations[MODE_TEXT_3]=2500;
		
		durations[MODE_WAIT_4]=1000;
		durations[MODE_TEXT_4]=2500;
		
		durations[MODE_WAIT_5]=1000;
		durations[MODE_ORB_APPEAR]=3000;
		durations[MODE_WAIT_ORB]=2000;
		durations[MODE_WHITE_APPEAR]=2000;
		durations[MODE_WAIT_END]=2000;
	
		for (int i=0;i<NUM_OPACITIES;i++)
			opacities[i]=new Color(0.0f,0.0f,0.0f,(i*1.0f)/NUM_OPACITIES);
	}
	
	public void Display()
	{
		mode=MODE_WAIT_1;
		mode_start_time=Constants.GetFineTime();
		mode_progress=0.0f;
		// Focus is needed for keyPressed to receive keys and skip the intro.
		setVisible(true);
		requestFocus();
	}
	
	public void Update()
	{
		if (!isVisible())
			return;
		
		// The fraction of the current mode already elapsed; for example, 1250 ms into a 2500 ms
		// text mode gives 0.5.
		mode_progress=(float)(Constants.GetFineTime()-mode_start_time)/durations[mode];
		
		// At most one mode is advanced per call, and the new mode is timed from this call rather
		// than from the exact end of the previous mode.
		if (mode_progress>=1.0f)
		{
			mode++;
			mode_start_time=Constants.GetFineTime();
			mode_progress=0.0f;
			
			if (mode==MODE_DONE)
				setVisible(false);
		}
		
		repaint();
	}
	
	public void paintComponent(Graphics _g)
	{
		_g.setColor(bg_color);
		_g.fillRect(0,0,getWidth(),getHeight());
		_g.drawImage(bg_image,185,83,null);
		
		if (mode>=MODE_ORB_APPEAR)
		{
			_g.drawImage(image_orb,ORB_X,ORB_Y,null);
			
			if (mode==MODE_ORB_APPEAR)
			{
				// The black veil over the orb starts at opacity index 99 and thins toward 0 as
				// progress grows; at progress 0.5 the index is 49.
				_g.setColor(opacities[(int)((1.0f-mode_progress)*(NUM_OPACITIES-1))]);
				_g.fillRect(274,140,253,321);
			}
		}
		
		if (mode!=MODE_WAIT_1)
		{
			_g.drawImage(image_text,235,160,null);
			
			_g.setColor(Color.BLACK);
			
			// Lines not yet reached stay under solid black boxes, and each box stops being drawn
			// once its line's text mode begins.
			if (mode<MODE_TEXT_2)
				_g.fillRect(244,232,270,40);
			if (mode<MODE_TEXT_3)
				_g.fillRect(308,300,224,40);
			if (mode<MODE_TEXT_4)
				_g.fillRect(244,364,213,40);
			
			// The line in its own text mode gets a fading box instead, so it appears gradually.
			_g.setColor(opacities[(int)((1.0f-mode_progress)*(NUM_OPACITIES-1))]);
			if (mode==MODE_TEXT_1)
				_g.fillRect(303,160,221,47);
			if (mode==MODE_TEXT_2)
				_g.fillRect(244,232,270,40);
			if (mode==MODE_TEXT_3)
				_g.fillRect(308,300,224,40);
			if (mode==MODE_TEXT_4)
				_g.fillRect(244,364,213,40);
		}
		
		if (mode==MODE_WHITE_APPEAR)
		{
			// The circle's alpha rises from 0 to 255 over this mode, and the block below keeps it
			// fully black afterwards.
			_g.setColor(new Color(0,0,0,(int)(255*mode_progress)));
			_g.fillOval(197,96,408,408);
		}
		
		if (mode>=MODE_WAIT_END)
		{
			_g.setColor(Color.BLACK);
			_g.fillOval(197,96,408,408);
		}
	}

	public void mouseClicked(MouseEvent e)
	{
	}
	
	public void mouseEntered(MouseEvent e)
	{
	}
	
	public void mouseExited(MouseEvent e)
	{
	}
	
	public void mousePressed(MouseEvent e)
	{
	}
	
	public void mouseReleased(MouseEvent e)
	{
	}
	
	public void keyTyped(KeyEvent e)
	{
	}
	
	public void keyPressed(KeyEvent e)
	{
		setVisible(false);
	}
	
	public void keyReleased(KeyEvent e)
	{
	}
	
	public void actionPerformed(ActionEvent evt)
	{
		Object source=evt.getSource();
		
		if (source==button_skip)
		{
			setVisible(false);
			return;
		}
	}
	
	
}
