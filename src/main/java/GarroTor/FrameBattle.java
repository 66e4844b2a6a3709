/*
 * A draggable window that animates a battle between an attacker and a defender as two bars.
 * InitBattle turns a signed result into final states, builds a random, rising cumulative curve for
 * each side and starts the timer. Update, which the caller must invoke repeatedly, moves the bars
 * along those curves until the duration has passed, then shows the message and plays a sound.
 * About 1500 time units later it hides the window, calls BattleComplete and, if Repeat is ticked,
 * replays the last map click. Up to five attack and five defense icons are drawn in two rows, each
 * with its own alpha.
 */
package GarroTor;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

class FrameBattle extends JComponent
{
	int BATTLE_ARRAY_NUM_ELEMENTS = 15;
	/**
	 * Weight for element i is 1 + i/14*5: 1.0 at i=0, 3.5 at i=7 and 6.0 at i=14, so later steps
	 * tend to add more progress.
	 */
	float BATTLE_ACCELERATION_FACTOR = 5.0f;

	public static int ICON_ATTACK = 0;
	public static int ICON_DEFENSE = 1;
	
	BufferedImage background_image;
	BufferedImage image_total_defense;
	FrameHandle frame_handle;
	AALabel label_attacker, label_defender;
	GFXButton icon_total_defense;
	GFXCheckBox checkbox_repeat;
	ProcessBar attacker_bar, defender_bar;

	float[] battle_attacker_array = new float[BATTLE_ARRAY_NUM_ELEMENTS];
	float[] battle_defender_array = new float[BATTLE_ARRAY_NUM_ELEMENTS];
	/**
	 * All three are in GetFineTime units: start and completion are timestamps, and duration is an
	 * interval.
	 */
	long battle_start_time = 0, battle_duration, battle_complete_time;
	boolean battle_complete = false;
	boolean total_defense = false;
	String battle_message;
	float battle_attacker_state, battle_defender_state, battle_attacker_final_state, battle_defender_final_state;
	
	/**
	 * Five slots per row; SetIcon with an index outside 0–4 throws ArrayIndexOutOfBoundsException.
	 */
	BufferedImage attack_icons[] = new BufferedImage[5];
	BufferedImage defense_icons[] = new BufferedImage[5];
	float attack_alphas[] = new float[5];
	float defense_alphas[] = new float[5];
	
	public FrameBattle()
	{
		setLayout(null);	
		setSize(405, 173);
		// Centers the window on an 800x600 area: 400-202 and 300-86 give (198, 214).
		setLocation(400 - getWidth() / 2, 300 - getHeight() / 2);
		
		frame_handle = new FrameHandle();
		frame_handle.setLocation(14, 13);
		add(frame_handle);

		label_attacker = new AALabel("", SwingConstants.LEFT);
		add(label_attacker);
		label_attacker.setBounds(31, 23, 335, 22);
		label_attacker.setFont(new Font("SansSerif", Font.BOLD, 16));
		label_attacker.setForeground(Color.WHITE);
		
		label_defender = new AALabel("", SwingConstants.LEFT);
		add(label_defender);
		label_defender.setBounds(31, 86, 335, 22);
		label_defender.setFont(new Font("SansSerif", Font.BOLD, 16));
		label_defender.setForeground(Color.WHITE);		

		attacker_bar = new ProcessBar();
		add(attacker_bar);
		attacker_bar.setBounds(35, 52, 331, 16);

		defender_bar = new ProcessBar();
		add(defender_bar);
		defender_bar.setBounds(35, 115, 331, 16);
		
		//Create total defense icon
		image_total_defense = Constants.LoadImage("images/ui/elements/total_defense.png");
		// Disabled and with no button images, so it only shows the icon; SetTotalDefense toggles
		// its visibility.
		icon_total_defense = new GFXButton(null, null, null, image_total_defense);
		icon_total_defense.setEnabled(false);
		icon_total_defense.setBounds(9, 86, 22, 22);
		add(icon_total_defense);
		
		checkbox_repeat = new GFXCheckBox(
					Constants.image_checkbox,
					Constants.image_checkbox_clicked,
					Constants.image_checkbox_rollover,
					null,
					Constants.image_checkbox_check);
		checkbox_repeat.setText("Repeat");
		checkbox_repeat.setFont(GarroTor.font_default_12);
		add(checkbox_repeat);		
		checkbox_repeat.setBounds(31, 135, 100, 20);	
	
		background_image = Constants.LoadImage("images/ui/backgrounds/battle_screen.png");
	}
	
	public void paintComponent(Graphics _g)
	{
		Graphics2D _g2D = (Graphics2D)_g;

		_g.drawImage(background_image, 0, 0, null);

		// Slot i is drawn at x = 207 + i*32 (for example slot 2 at 271), with attack icons at y 13
		// and defense icons at y 76.
		for(int i = 0; i < 5; i++)
		{
			if(attack_icons[i] != null)
			{
				_g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, attack_alphas[i]));
				_g.drawImage(attack_icons[i], 207 + i * 32, 13, null);
			}
			
			if(defense_icons[i] != null)
			{
				_g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, defense_alphas[i]));
				_g.drawImage(defense_icons[i], 207 + i * 32, 76, null);
			}
		}
		// Restores full opacity so drawing after this with the same Graphics is not faded by the
		// last icon's alpha.
		_g2D.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 1.0f));
	}
	
	public void SetRepeat(boolean _repeat)
	{
		checkbox_repeat.setSelected(_repeat);
	}
	
	public boolean GetRepeat()
	{
		return checkbox_repeat.isSelected();
	}
	
	public void SetTotalDefense(boolean _total_defense)
	{
		total_defense = _total_defense;
		icon_total_defense.setVisible(total_defense);
	}
	
	public void ResetIcons()
	{
		for(int i = 0; i < 5; i++)
		{
			attack_icons[i] = null;
			defense_icons[i] = null;
		}
	}
		
	/**
	 * Any type other than ICON_ATTACK goes to the defense row. The image is looked up by the name
	 * icon_<name>_32x32.png.
	 */
	public void SetIcon(int _icon_type, int _index, String _icon_name, float _alpha)
	{
		if(_icon_type == ICON_ATTACK)
		{
			attack_icons[_index] = Constants.GetImageFromTable("icon_" + _icon_name + "_32x32.png");
			attack_alphas[_index] = _alpha;
		}
		else
		{
			defense_icons[_index] = Constants.GetImageFromTable("icon_" + _icon_name + "_32x32.png");		
			defense_alphas[_index] = _alpha;
		}
	}
		
	public void InitBattle(String _attacker_name, String _defender_name, String _battle_message, long  _battle_duration, float _battle_result)
	{
		//Get battle results (any less than zero indicate an attacker loss)
		if(_battle_result >= 0.0)
		{
			battle_attacker_final_state = _battle_result;
			battle_defender_final_state = 0;
		}
		else
		{
			battle_attacker_final_state = 0;
			battle_defender_final_state = -_battle_result;
		}

		//Prepare random battle states
		float battle_attacker_total = 0;
		float battle_defender_total = 0;
		float battle_attacker_sum = 0;
		float battle_defender_sum = 0;
		int i;
		
		// Each element is a random value in [0,1) times its step weight, and the totals are kept
		// so the curves can be normalized.
		for(i = 0; i < BATTLE_ARRAY_NUM_ELEMENTS; i++)
		{
			battle_attacker_array[i]  = (float)Math.random();
			battle_attacker_array[i] *= 1.0f + (float)i / (float)(BATTLE_ARRAY_NUM_ELEMENTS - 1) * BATTLE_ACCELERATION_FACTOR;
			battle_attacker_total += battle_attacker_array[i];

			battle_defender_array[i]  = (float)Math.random();
			battle_defender_array[i] *= 1.0f + (float)i / (float)(BATTLE_ARRAY_NUM_ELEMENTS - 1) * BATTLE_ACCELERATION_FACTOR;
			battle_defender_total += battle_defender_array[i];
		}		


		//Normalize states
		for(i = 0; i < BATTLE_ARRAY_NUM_ELEMENTS; i++)
		{
			battle_attacker_sum += battle_attacker_array[i];
			battle_attacker_array[i] = battle_attacker_sum / battle_attacker_total;
			
			battle_defender_sum += battle_defender_array[i];
			battle_defender_array[i] = battle_defender_sum / battle_defender_total;
		}

		//Prepare screen for battle
		label_attacker.setText("Attacker: " + _attacker_name);
		label_defender.setText("Defender: " + _defender_name);

		// Both bars are reset to their start before the first Update.
		SetStates(0, 0);

		battle_message = _battle_message;
		
		//Set duration
		battle_duration = _battle_duration;

		//Reset timer and begin battle
		battle_start_time = Constants.GetFineTime();
		battle_complete = false;
	}
	
	public void Update()
	{
		if(!battle_complete)
		{
			// The fraction of the duration that has elapsed, clamped at 1.0. For example, 1500 of
			// 3000 units gives 0.5.
			float battle_time = (float)Math.min(1.0, (float)(Constants.GetFineTime() - battle_start_time) / battle_duration);

			// Each side's curve value is scaled by 1 minus its final state. Result 0.3 scales the
			// attacker by 0.7 and the defender by 1.0.
			float battle_attacker_cur_state = (1.0f - battle_attacker_final_state) * Constants.GetProcessState(battle_time, battle_attacker_array, BATTLE_ARRAY_NUM_ELEMENTS);
			float battle_defender_cur_state = (1.0f - battle_defender_final_state) * Constants.GetProcessState(battle_time, battle_defender_array, BATTLE_ARRAY_NUM_ELEMENTS);
			SetStates(battle_attacker_cur_state, battle_defender_cur_state);

			// Exact comparison works because the clamp returns exactly 1.0 once the duration has
			// elapsed.
			if(battle_time == 1.0f)
			{
				battle_complete = true;
				battle_complete_time = Constants.GetFineTime();

				//Display message and play sound				
				GarroTor.DisplayMessage(battle_message);
				// If the attacker's state is larger, the defeat sound plays; equal or smaller
				// plays the victory sound.
				if(battle_attacker_cur_state > battle_defender_cur_state)
					GarroTor.PlaySound("attack - defeat.wav");
				else
					GarroTor.PlaySound("attack - victory.wav");
			}
		}
		else if(Constants.GetFineTime() - battle_complete_time >= 1500)
		{
			setVisible(false);
			GarroTor.BattleComplete();

			if(checkbox_repeat.isSelected())
			{
				// Repeat replays the stored previous map position as a press followed by a
				// release.
				GarroTor.MapClick(GarroTor.prev_map_click_x, GarroTor.prev_map_click_y);
				GarroTor.MapRelease(GarroTor.prev_map_click_x, GarroTor.prev_map_click_y);
			}
		}
	}
	
	public void SetStates(float _battle_attacker_state, float _battle_defender_state)
	{
		battle_attacker_state = _battle_attacker_state;
		battle_defender_state = _battle_defender_state;

		// A state s becomes the pair (s/2, 1 - s/2), so s=0.6 gives 0.3 and 0.7 and s=0 gives 0
		// and 1.
		attacker_bar.SetState(battle_attacker_state * 0.5f, 1.0f - battle_attacker_state * 0.5f);
		defender_bar.SetState(battle_defender_state * 0.5f, 1.0f - battle_defender_state * 0.5f);
	}
}
