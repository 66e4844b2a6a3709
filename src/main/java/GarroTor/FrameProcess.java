/*
 * Shows a progress dialog for a timed action. InitProcess sets the label, the completion message
 * and the duration, and each Update call maps elapsed time through a precomputed curve onto the
 * progress bar. When the state reaches 1.0, SetState shows the message and plays a sound chosen by
 * the action set through SetAction. About 1.5 seconds later, Update hides the dialog, notifies
 * GarroTor and, if Repeat is ticked, starts the next action.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;

class FrameProcess extends JComponent
{
	int PROCESS_ARRAY_NUM_ELEMENTS=15;
	float PROCESS_ACCELERATION_FACTOR=5.0f;
	
	BufferedImage background_image;
	FrameHandle frame_handle;
	AALabel label_process;
	GFXCheckBox checkbox_repeat;
	ProcessBar process_bar;

	int action;
	float[] process_array=new float[PROCESS_ARRAY_NUM_ELEMENTS];
	long process_start_time=0;
	long process_duration;
	long process_complete_time;
	String process_message;
	float process_state;
	
	public FrameProcess()
	{
		//override default layout
		setLayout(null);
		
		setSize(405,142);
		// Centers the 405 by 142 dialog within an 800 by 600 area, at 198, 229.
		setLocation(400-getWidth()/2,300-getHeight()/2);
		
		//frame handle for dragging the frame when there is no title bar
		frame_handle=new FrameHandle();
		frame_handle.setLocation(14,13);
		add(frame_handle);
		
		label_process=new AALabel("<html><center>Process</center></html>",AALabel.CENTER);
		add(label_process);
		label_process.setBounds(0,32,400,25);
		label_process.setFont(new Font("SansSerif",Font.BOLD,16));
		label_process.setForeground(Color.WHITE);
		
		process_bar=new ProcessBar();
		add(process_bar);
		process_bar.setBounds(36,71,331,16);
		
		checkbox_repeat=new GFXCheckBox(Constants.image_checkbox,Constants.image_checkbox_clicked,Constants.image_checkbox_rollover,null,Constants.image_checkbox_check);
		checkbox_repeat.setText("Repeat");
		checkbox_repeat.setFont(GarroTor.font_default_12);
		add(checkbox_repeat);
		checkbox_repeat.setBounds(31,99,100,20);
		
		background_image=Constants.LoadImage("images/ui/backgrounds/process_screen.png");
		
		Init();
	}
	
	public void paintComponent(Graphics _g)
	{
		_g.drawImage(background_image,0,0,null);
	}
	
	public void SetRepeat(boolean _repeat)
	{
		checkbox_repeat.setSelected(_repeat);
	}
	
	public boolean GetRepeat()
	{
		return checkbox_repeat.isSelected();
	}
	
	public void SetAction(int _action)
	{
		action=_action;
	}
	
	/**
	 * Builds a cumulative table of fractions ending at 1.0, which Update passes to
	 * GetProcessState.
	 */
	public void Init()
	{
		float process_total=0;
		float process_sum=0;
		
		for (int i=0;i<PROCESS_ARRAY_NUM_ELEMENTS;i++)
		{
			process_array[i]=1.0f;
			// The weight grows evenly with i, from 1.0 for the first entry to 6.0 for the last.
			process_array[i]*=1.0f+(float)i/(PROCESS_ARRAY_NUM_ELEMENTS-1)*PROCESS_ACCELERATION_FACTOR;
			process_total+=process_array[i];
		}
		
		for (int i=0;i<PROCESS_ARRAY_NUM_ELEMENTS;i++)
		{
			process_sum+=process_array[i];
			// The running sums divided by the total rise slowly at first and faster later, from
			// about 0.02 at index 0 to 1.0 at the last entry.
			process_array[i]=process_sum/process_total;
		}
	}
	
	public void InitProcess(String _process_text,String _process_message,boolean _allow_repeat,long _process_duration)
	{
		// Resetting to 0 lets Update drive the bar again after an earlier process finished.
		SetState(0.0f);
	
		label_process.setText(_process_text);
		process_message=_process_message;
		process_duration=_process_duration;
		process_start_time=Constants.GetFineTime();
		
		checkbox_repeat.setVisible(_allow_repeat);
	}
	
	public void Update()
	{
		//update process bar
		if (process_state<1.0)
		{
			// Elapsed time is capped at the full duration, so the time fraction never exceeds 1.
			float process_time=(float)Math.min(1.0,(float)(Constants.GetFineTime()-process_start_time)/process_duration);
			float process_cur_state=Constants.GetProcessState(process_time,process_array,PROCESS_ARRAY_NUM_ELEMENTS);
			SetState(process_cur_state);
		}
		//close frame after completion
		else if (Constants.GetFineTime()-process_complete_time>=1500)
		{
			setVisible(false);
			GarroTor.ProcessComplete();
			
			if (checkbox_repeat.isVisible() && checkbox_repeat.isSelected())
			{
				//3: evacuate, 1: settle, otherwise repeat the previous map click
				if (GarroTor.action==Constants.ACTION_EVACUATE)
					GarroTor.EvacuateNext();
				else if (GarroTor.action==Constants.ACTION_ATTACK)
					GarroTor.SettleNext();
				else
					GarroTor.MapClick(GarroTor.prev_map_click_x,GarroTor.prev_map_click_y);
			}
		}
	}
	
	public void SetState(float _process_state)
	{
		process_state=_process_state;
		
		// Completion effects run only on an exact 1.0, which also stamps the time that Update's
		// 1.5 second delay counts from.
		if (process_state==1.0)
		{
			process_complete_time=Constants.GetFineTime();
			GarroTor.DisplayMessage(process_message);
			
			switch(action)
			{
				case Constants.ACTION_ATTACK:
					GarroTor.PlaySound("action - settle.wav");
					break;
				case Constants.ACTION_FORTIFY:
					GarroTor.PlaySound("action - fortify.wav");
					break;
				case Constants.ACTION_EVACUATE:
					GarroTor.PlaySound("action - evacuate.wav");
					break;
				default:
					break;
			}
		}

		process_bar.SetState(_process_state,1.0f);
	}
}
