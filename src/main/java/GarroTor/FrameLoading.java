/*
 * Shows a small centered window whose whole 300 by 200 content area is a background-image button;
 * clicking it opens the game's website through GarroTor.ShowURL.
 */
package GarroTor;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;

public class FrameLoading extends JFrame implements ActionListener
{
	Image image_bg=Constants.LoadImage("images/ui/backgrounds/loading.jpg");
	GFXButton button_bg=new GFXButton(image_bg,image_bg,image_bg,image_bg);
	
	FrameLoading()
	{
		super("Loading War of Conquest");
		
		//the background image is shown as a button covering the whole frame
		button_bg.addActionListener(this);
		button_bg.setBounds(0,0,300,200);
		getContentPane().add(button_bg);
		
		setVisible(true);
		
		//force insets, etc. to be valid
		Insets frame_insets=insets();
		setVisible(false);
		// The border insets are added so the content area stays 300 by 200; insets of 4 on each
		// side and 23 on top give a window of 308 by 227.
		setSize(300+frame_insets.left+frame_insets.right,200+frame_insets.top+frame_insets.bottom );
		
		//center
		Dimension screenSize=Toolkit.getDefaultToolkit().getScreenSize();
		// For example, on a 1024 by 768 screen a 308 by 227 window is placed at 358, 271.
		setLocation(screenSize.width/2-getWidth()/2,screenSize.height/2-getHeight()/2);
		
		setVisible(true);
		
		setCursor(new Cursor(Cursor.HAND_CURSOR));
	}
	
	public void actionPerformed(ActionEvent evt)
	{
		Object source=evt.getSource();
		
		if (source==button_bg)
		{
			GarroTor.ShowURL("http://www.strategy-game.example/");
		}
	}
}
