/*
 * Builds the admin version of the toolbar: five image radio buttons in a hand-placed row, with the
 * same panel settings as ActionButtons. A block-setting button replaces the attack, evacuate,
 * fortify and alliance buttons, and the other four are the same images the player toolbar uses.
 * Clicks go to the given GameUI. One ButtonGroup keeps at most one button selected. No mnemonics
 * are set.
 */
package GarroTor;

import java.awt.Insets;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;

class ActionButtonsAdmin extends JPanel
{
	public ActionButtonsAdmin(GameUI _gameUI)
	{
		super();
		this.setOpaque(false);
		// Without a layout manager, the fixed bounds below are kept as they are.
		this.setLayout(null);
		
		// The insets are read once in the constructor, so a border set later would not move the
		// buttons.
		Insets insets = this.getInsets();
        
        //SET BLOCK
        {
		// Set block passes empty strings for both the rollover and the disabled image.
		GFXRadioButton button = new GFXRadioButton(
		    								"images/ui/buttons/button_set_block.jpg",
		    								"images/ui/buttons/button_set_block_selected.jpg",
		    								"",
		    								"");
		this.add(button_set_block = button);
		// The slots step by 49 px from x 0, so info sits at 49, center at 98, zoom in at 147 and
		// zoom out at 196.
		button.setBounds(0+insets.left,0+insets.top,49,65);
		button.addActionListener(_gameUI);
		button.setRolloverEnabled(true);
		// Unlike ActionButtons, this panel sets no keyboard mnemonics on any button.
		bGroup.add(button);
        }
        
        //INFO
        {
		GFXRadioButton button = new GFXRadioButton( 
		    								"images/ui/buttons/button_info.jpg",
		    								"images/ui/buttons/button_info_selected.jpg",
		    								"images/ui/buttons/button_info_rollover.jpg",
		    								"");
		this.add(button_info = button);
		button.setBounds(49+insets.left,0+insets.top,49,65);
		button.addActionListener(_gameUI);
		button.setRolloverEnabled(true);
		bGroup.add(button);
        }
        
        //CENTER
        {
        GFXRadioButton button = new GFXRadioButton( 
		    								"images/ui/buttons/button_center.jpg",
		    								"images/ui/buttons/button_center_selected.jpg",
		    								"images/ui/buttons/button_center_rollover.jpg",
		    								"");
		this.add(button_center = button);
		button.setBounds(98+insets.left,0+insets.top,49,65);
		button.addActionListener(_gameUI);
		button.setRolloverEnabled(true);
		bGroup.add(button);
        }
        
        //ZOOM IN
        {
        GFXRadioButton button = new GFXRadioButton( 
		    								"images/ui/buttons/button_zoom_in.jpg",
		    								"images/ui/buttons/button_zoom_in_selected.jpg",
		    								"images/ui/buttons/button_zoom_in_rollover.jpg",
		    								"images/ui/buttons/button_zoom_in_disabled.jpg");
		this.add(button_zoom_in = button);
		button.setBounds(147+insets.left,0+insets.top,49,65);
		button.addActionListener(_gameUI);
		button.setRolloverEnabled(true);
		bGroup.add(button);
        }
        
        //ZOOM OUT
        {
        GFXRadioButton button = new GFXRadioButton( 
		    								"images/ui/buttons/button_zoom_out.jpg",
		    								"images/ui/buttons/button_zoom_out_selected.jpg",
		    								"images/ui/buttons/button_zoom_out_rollover.jpg",
		    								"images/ui/buttons/button_zoom_out_disabled.jpg");
		this.add(button_zoom_out = button);
		// Zoom out is 63 px wide, so this row ends at 196 + 63 = 259.
		button.setBounds(196+insets.left,0+insets.top,63,65);
		button.addActionListener(_gameUI);
		button.setRolloverEnabled(true);
		bGroup.add(button);
        }
	}

	/**
	 * These are package-visible so GameUI can match an event source against them.
	 */
	GFXRadioButton button_set_block,
                    button_info,
                    button_center,
                    button_zoom_in,
                    button_zoom_out;
                    
    /**
     * This group is shared by all five buttons, so selecting one clears the others.
     */
    ButtonGroup bGroup = new ButtonGroup();
		
}
