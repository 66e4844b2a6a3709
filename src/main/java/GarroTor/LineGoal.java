/*
 * Draws one 318x18 row in a technology list. It shows the tech name, the tech's type icons, and
 * either a "Set Goal" button or the word "Goal" if this tech is the current research goal.
 * SetTechnology fills the row from Constants.tech_names and from GarroTor.tech_goal.
 * SetCurrentGoal swaps the button out for the label when the goal state changes. Pressing the row
 * shows the tech's description, and the button sends the goal choice to the server if the player's
 * rank allows it.
 */
package GarroTor;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JLayeredPane;

class LineGoal extends JLayeredPane implements MouseListener, ActionListener
{
	int ID = 0;
	boolean rollover;
	String name_text;
	TechTypesSet tech_types_set;
	GFXButton button_set_goal;

	/**
	 * Starts as true while the button has not been added yet, so that the SetCurrentGoal(false)
	 * call in the constructor gets past the no-change check and adds the button.
	 */
	boolean current_goal = true;

	static Integer LAYER_DEFAULT = new Integer(2);
	static Integer LAYER_BUTTON = new Integer(1);

	public LineGoal()
	{
		addMouseListener(this);
		setLayout(null);

		button_set_goal = new GFXButton(Constants.image_line_button_102_16, Constants.image_line_button_pressed_102_16, Constants.image_line_button_rollover_102_16, null);
		button_set_goal.setBounds(213, 0, 102, 18);
		button_set_goal.setRolloverEnabled(true);
		button_set_goal.SetImageOffset(0, 1);
		button_set_goal.SetText("Set Goal");
		button_set_goal.SetTextOffset(3, 12);
		button_set_goal.addActionListener(this);

		tech_types_set = new TechTypesSet();
		add(tech_types_set, LAYER_DEFAULT);
		tech_types_set.setLocation(172, 1);
		
		setSize(318, 18);

		SetCurrentGoal(false);
	}

	public void SetTechnology(int _tech_ID)
	{
		ID = _tech_ID;
		name_text = Constants.tech_names[_tech_ID];
		tech_types_set.SetTechID(_tech_ID);
		// The goal flag is recomputed every time the row is reused for another technology, so the
		// button and the "Goal" label follow the global tech_goal.
		SetCurrentGoal(_tech_ID == GarroTor.tech_goal);
	}

	public void SetCurrentGoal(boolean _current_goal)
	{
		// The guard stops the button from being added twice or removed when it is not present.
		if (current_goal == _current_goal)
			return;

		//Current goal status changed
		current_goal = _current_goal;

		if (current_goal)
			remove(button_set_goal);
		else
			add(button_set_goal, LAYER_BUTTON);

		repaint();
	}

	public void paintComponent(Graphics _g)
	{
		Graphics2D _g2D = (Graphics2D) _g;
		_g2D.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);

		_g.drawImage(rollover ? Constants.image_line_rollover : Constants.image_line, 0, 0, null);

		_g2D.setFont(GarroTor.font_default_11);
		_g2D.setColor(Color.BLACK);
		_g2D.drawString(name_text, 6, 13);

		if (current_goal)
			_g2D.drawString("Goal", 254, 13);
	}

	public String toString()
	{
		return name_text;
	}

	public void mouseClicked(MouseEvent e) {}

	public void mouseEntered(MouseEvent e)
	{
		rollover = true;
		repaint();
	}

	public void mouseExited(MouseEvent e)
	{
		rollover = false;
		repaint();
	}

	public void mousePressed(MouseEvent e)
	{
		// An ID of -1 marks a technology the player does not know, so a message is shown instead
		// of a description.
		if (ID == -1)
			GarroTor.DisplayMessage("We have no knowledge of this technology.");
		else
			GarroTor.ShowTechDesc(ID);
	}

	public void mouseReleased(MouseEvent e) {}

	public void actionPerformed(ActionEvent evt)
	{
		Object source = evt.getSource();
		
		if (source == button_set_goal)
		{
			// Only ranks 2 and below may set the goal. The row is marked as the goal right away,
			// without waiting for the server to answer.
			if (GarroTor.rank <= Constants.RANK_COMMANDER)
			{
				GarroTor.SendCommand("boxaction=choose_research_goal&techID=" + ID);
				SetCurrentGoal(true);
			}
			else
				GarroTor.DisplayMessage("Only a nation's Sovereign, Generals, and Commanders can do this.");
		}
	}
};
